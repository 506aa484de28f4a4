/*
 * Only a failed init is reported, with a message; success has no callback.
 */
package fusion.mj.means.callback;

/**
 * 初始化监听
 */
public interface FusionsdkListener {

    void initFailed(String msg);
}
