/*
 * The contract a channel module fulfils so that the game's account, role-data, payment and exit
 * calls can be passed through unchanged, and so that the running channel's identity can be
 * reported. getModuleName matches the method of the same name in ModuleName, which StandInChannel
 * also extends.
 */
package fusion.mj.means.module;

import android.app.Activity;

import fusion.mj.means.callback.FusionsdkListener;
import fusion.mj.means.proxy.FusionPayParams;
import fusion.mj.means.proxy.FusionUserExtraData;

/**
 * 渠道 module 需要实现的接口
 */
public interface CommonInterface {

    String getModuleName();

    void initModule(Activity activity, FusionsdkListener listener);

    void login(Activity activity);

    void logout(Activity activity, boolean isRelogin);

    void exit(Activity activity);

    void submitData(Activity activity, FusionUserExtraData params);

    void pay(Activity activity, FusionPayParams params);

    int getChannelId();

    String getChannelName();

    String getChannelVersion();

    String getGamePackageId();
}
