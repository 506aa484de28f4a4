package fusion.mj.means.proxy;

/**
 * 游戏的支付参数，由 FusionPay 原样交给渠道 module
 */
public class FusionPayParams {
}
