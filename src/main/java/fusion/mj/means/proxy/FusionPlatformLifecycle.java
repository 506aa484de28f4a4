/*
 * Passes application and activity lifecycle events to the channel module when the module
 * implements the matching callback interfaces. onApplicationAttachBaseContext installs MultiDex,
 * loads the module through ModuleFactory and registers it in two places: in appication as the
 * application handler, and in the lazily created ActivityCallBacks container. All later events
 * reach only what was registered there. If that first step fails or is never called, both fields
 * stay null and every later event is dropped without a log. onApplicationCreate also sets up
 * resources, the release switch and logging before it forwards.
 */
package fusion.mj.means.proxy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.util.Log;

import fusion.mj.communal.ReleaseSwitch;
import fusion.mj.communal.utils.various.FLogger;
import fusion.mj.communal.utils.various.ManifestUtil;
import fusion.mj.communal.utils.various.ResUtils;
import fusion.mj.means.callback.ActivityCallBacks;
import fusion.mj.means.callback.ActivityCallback;
import fusion.mj.means.callback.Appication;
import fusion.mj.means.module.CommonInterface;
import fusion.mj.means.module.ModuleFactory;

public class FusionPlatformLifecycle {

    private volatile static FusionPlatformLifecycle instance;

    // activity 相关
    private ActivityCallBacks activityCallBacks;

    // application相关
    private Appication appication;

    private FusionPlatformLifecycle() {}

    public static FusionPlatformLifecycle getInstance() {
        if (instance == null) {
            synchronized (FusionPlatformLifecycle.class) {
                if (instance == null) {
                    instance = new FusionPlatformLifecycle();
                }
            }
        }
        return instance;
    }

    /**
     * ---------application life cycle----------
     */

    public void onApplicationAttachBaseContext(Application application, Context context) {
        Log.v("fusion_sdk", "FusionApplication attachBaseContext");
        // MultiDex must be installed before the reflective load below; otherwise a module class
        // stored in a secondary dex file could not be found by Class.forName.
        MultiDex.install(application);
        CommonInterface channelModule = ModuleFactory.getInstance().getChannelModule(context);
        // On failure nothing is registered, so every application and activity forwarder below
        // becomes a no-op.
        if (channelModule == null) {
            FLogger.e("fusion_sdk", "渠道sdk对接实例化失败,channelModule is null");
            return;
        }
        String channelModuleName = channelModule.getModuleName();
        FLogger.e("fusion_sdk", "渠道sdk对接实例化成功,类名:" + channelModuleName);
        // applicationlife 最新实例赋值
        setAppliactionLife(application, context, channelModule);
        // activitylife最新实例赋值
        setActivityLife(channelModule);
    }

    /**
     * The container is created whenever a module was loaded, even a module without activity
     * callbacks; the module itself is added only if it implements ActivityCallback.
     */
    private void setActivityLife(CommonInterface channelModule){
        if (activityCallBacks == null){
            activityCallBacks = new ActivityCallBacks();
        }
        if (channelModule instanceof ActivityCallback){
            ActivityCallback activityCallback = (ActivityCallback) channelModule;
            activityCallBacks.addActivityCallBack(activityCallback);
        }
    }

    /**
     * The handler is chosen once, from the first module that implements Appication. Later calls
     * keep it but still pass onAttachBaseContext to it.
     */
    private void setAppliactionLife(Application application, Context context, CommonInterface channelModule) {
        if (appication == null){
            if (channelModule instanceof Appication){
                appication = (Appication) channelModule;
            }
        }
        if (appication != null) {
            appication.onAttachBaseContext(application, context);
        }
    }

    public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
        Log.v("fusion_sdk", "FusionApplication onConfigurationChanged");
        if (appication != null) {
            appication.onConfigurationChanged(application, newConfig);
        }
    }

    public void onApplicationCreate(Application application) {
        Log.v("fusion_sdk", "FusionApplication onCreate");
        ResUtils.init(application);
        // Reads the boolean meta-data "fusion_online" into the global switch, defaulting to true
        // when the entry is absent; this happens before logging is set up and before the module's
        // onCreate runs.
        ReleaseSwitch.ON_LINE = ManifestUtil.getMetaBoolean(application, "fusion_online", true);
        FLogger.e("ReleaseSwitch.ON_LINE :",String.valueOf(ReleaseSwitch.ON_LINE));
        // Logging is configured from SHOW_LOG, not from the value just read.
        FLogger.init(ReleaseSwitch.SHOW_LOG);
        if (appication != null) {
            appication.onCreate(application);
        }
    }

    public void onTerminate(Application application) {
        Log.v("fusion_sdk", "FusionApplication onTerminate");
        if (appication != null) {
            appication.onTerminate(application);
        }
    }


    /**
     * Matches this process's pid against the running-process list and returns that entry's name,
     * or null when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }


    /**
     * --------activity lifecycle----------------------
     */

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Activity events below are passed on only once attachBaseContext has created the callback
        // container; before that they are dropped.
        if (activityCallBacks != null){
            activityCallBacks.onActivityResult(activity,requestCode,resultCode,data);
        }
    }

    public void onBackPressed(Activity activity) {
        if (activityCallBacks != null){
            activityCallBacks.onBackPressed(activity);
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfiguration) {
        if (activityCallBacks != null){
            activityCallBacks.onConfigurationChanged(activity,newConfiguration);
        }
    }


    public void onStart(Activity activity){
        if (activityCallBacks != null){
            activityCallBacks.onStart(activity);
        }

    }

    public void onPause(Activity activity){
        if (activityCallBacks != null){
            activityCallBacks.onPause(activity);
        }
    }

    public void onResume(Activity activity){
        if (activityCallBacks != null){
            activityCallBacks.onResume(activity);
        }
    }

    public void onNewIntent(Activity activity,Intent newIntent){
        if (activityCallBacks != null){
            activityCallBacks.onNewIntent(activity,newIntent);
        }
    }

    public void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults){
        if (activityCallBacks != null){
            activityCallBacks.onRequestPermissionsResult(activity,requestCode,permissions,grantResults);
        }
    }

    public void onStop(Activity activity){

        if (activityCallBacks != null){
            activityCallBacks.onStop(activity);
        }
    }

    public void onDestroy(Activity activity){
        if (activityCallBacks != null){
            activityCallBacks.onDestroy(activity);
        }
    }

    public void onRestart(Activity activity){
        if (activityCallBacks != null){
            activityCallBacks.onRestart(activity);
        }
    }

    public void onWindowFocusChanged(Activity activity,boolean hasFocus){
        if (activityCallBacks != null){
            activityCallBacks.onWindowFocusChanged(activity,hasFocus);
        }
    }


}
