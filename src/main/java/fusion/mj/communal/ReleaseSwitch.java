package fusion.mj.communal;

/**
 * 全局开关
 */
public class ReleaseSwitch {

    /**
     * 是否正式环境，由 manifest meta-data fusion_online 设置，缺省为 true
     */
    public static boolean ON_LINE = true;

    /**
     * 是否输出日志，交给 FLogger.init
     */
    public static boolean SHOW_LOG = true;
}
