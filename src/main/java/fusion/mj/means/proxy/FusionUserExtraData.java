package fusion.mj.means.proxy;

/**
 * 游戏提交给渠道的角色数据，由 FusionSubmitData 原样交给渠道 module
 */
public class FusionUserExtraData {
}
