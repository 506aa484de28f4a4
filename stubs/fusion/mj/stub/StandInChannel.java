/*
 * Stand-in channel module: plays one channel's sign-in and payment adapter, which a game's build
 * names in the meta-data fusion_userimp and which is not part of this project. It logs each call
 * it gets with what it was handed, signs nobody in and charges nothing: pay answers unpaid.
 */
package fusion.mj.stub;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import fusion.mj.communal.utils.various.FLogger;
import fusion.mj.means.callback.ActivityCallback;
import fusion.mj.means.callback.Appication;
import fusion.mj.means.callback.FusionsdkListener;
import fusion.mj.means.module.CommonInterface;
import fusion.mj.means.module.ModuleName;
import fusion.mj.means.proxy.FusionPayParams;
import fusion.mj.means.proxy.FusionUserExtraData;

import java.util.Arrays;

public class StandInChannel extends ModuleName implements CommonInterface, Appication, ActivityCallback {

    public static final String TAG = "stand_in_channel";

    private static void log(String call, Object... args) {
        FLogger.d(TAG, call + " " + Arrays.deepToString(args));
    }

    @Override
    public void initModule(Activity activity, FusionsdkListener listener) {
        // The listener is only logged and never kept, so no init, login or pay result ever reaches
        // the game through it, whereas a real channel module reports its outcomes back through the
        // listener it is handed here.
        log("initModule", activity, listener);
    }

    @Override
    public void login(Activity activity) {
        log("login", activity);
    }

    @Override
    public void logout(Activity activity, boolean isRelogin) {
        log("logout", activity, isRelogin);
    }

    @Override
    public void exit(Activity activity) {
        log("exit", activity);
    }

    @Override
    public void submitData(Activity activity, FusionUserExtraData params) {
        log("submitData", activity, params);
    }

    @Override
    public void pay(Activity activity, FusionPayParams params) {
        // Unlike a real channel adapter, which would start its own payment screen for these
        // params, this one only logs and warns, and returns without any callback.
        log("pay", activity, params);
        FLogger.w(TAG, "pay: unpaid, the stand-in channel charges nothing");
    }

    @Override
    public int getChannelId() {
        return 9000;
    }

    @Override
    public String getChannelName() {
        return "stand-in";
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getGamePackageId() {
        return "9000001";
    }

    /** Reached by FusionCommonSdk.optcApi("openUserCenter", param). */
    public void openUserCenter(String param) {
        log("openUserCenter", param);
    }

    @Override
    public void onAttachBaseContext(Application application, Context context) {
        log("onAttachBaseContext", application, context);
    }

    @Override
    public void onCreate(Application application) {
        log("onCreate", application);
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        log("onConfigurationChanged", application, newConfig);
    }

    @Override
    public void onTerminate(Application application) {
        log("onTerminate", application);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", activity, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(Activity activity) {
        log("onBackPressed", activity);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfiguration) {
        log("onConfigurationChanged", activity, newConfiguration);
    }

    @Override
    public void onStart(Activity activity) {
        log("onStart", activity);
    }

    @Override
    public void onPause(Activity activity) {
        log("onPause", activity);
    }

    @Override
    public void onResume(Activity activity) {
        log("onResume", activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent newIntent) {
        log("onNewIntent", activity, newIntent);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onStop(Activity activity) {
        log("onStop", activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        log("onDestroy", activity);
    }

    @Override
    public void onRestart(Activity activity) {
        log("onRestart", activity);
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        log("onWindowFocusChanged", activity, hasFocus);
    }
}
