/*
 * Gives the game one facade to the channel SDK. Login, logout, pay, exit, data submission, the
 * channel info getters and a reflective extra call go to the CommonInterface module, while
 * application and activity lifecycle events go to FusionPlatformLifecycle. The expected order is
 * onApplicationAttachBaseContextInApplication, then onApplicationCreate, which takes the module
 * from ModuleFactory, and only then FusionInit and the feature calls. Each feature call first
 * checks that the module exists; if it does not, the call logs and returns, or a getter returns a
 * fixed default.
 */
package fusion.mj.means.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;

import fusion.mj.communal.utils.various.FLogger;
import fusion.mj.communal.utils.various.OaidUtils;
import fusion.mj.means.callback.FusionsdkListener;
import fusion.mj.means.module.CommonInterface;
import fusion.mj.means.module.ModuleFactory;

import java.lang.reflect.Method;

public class FusionCommonSdk {

    private static volatile FusionCommonSdk instance = null;

    public static FusionCommonSdk getInstance() {
        if (instance == null) {
            synchronized (FusionCommonSdk.class) {
                if (instance == null) {
                    instance = new FusionCommonSdk();
                }
            }
        }
        return instance;
    }

    private FusionCommonSdk() {
    }


    /***---------------------------关于OC模块与FUSION sdk交互内部方法---------------------------***/


    /**
     * 根据具体渠道的具体实现
     */
    private CommonInterface channelModule;

    /**
     * context
     */
    private Context context;

    /**
     * 初始化
     *
     * @param activity 当前activity
     * @param listener 初始化监听
     */
    public void FusionInit(Activity activity, FusionsdkListener listener) {
        // A null activity or listener is only logged, so the caller gets no callback at all; a
        // missing module, by contrast, is reported through listener.initFailed.
        if (activity == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> init, activity 参数为空!");
            return;
        }
        if (listener == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> init listener 参数为空!");
            return;
        }
        // Assigned before the module check, so getContext returns the application context even
        // when init then fails.
        context = activity.getApplicationContext();
        // channelModule is set only in onApplicationCreate; it is null if that hook never ran or
        // ModuleFactory could not load the class named in the manifest.
        if (channelModule == null) {
            listener.initFailed("拉起 渠道sdk失败");
            return;
        }
        // The module receives the activity itself and reports success or failure through the same
        // listener.
        channelModule.initModule(activity, listener);
    }

    /**
     * 退出
     *
     * @param activity 当前activity
     */
    public void FusionExit(Activity activity) {
        if (channelModule == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> exit,channelModule == null");
            return;
        }
        channelModule.exit(activity);
    }

    /**
     * 登陆
     *
     * @param activity 当前activity
     */
    public void FusionLogin(Activity activity) {
        if (channelModule == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> login,channelModule == null");
            return;
        }
        channelModule.login(activity);
    }

    /**
     * 登出
     *
     * @param activity 当前activity
     */
    public void FusionLogout(Activity activity, boolean isRelogin) {
        if (channelModule == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> logout,channelModule == null");
            return;
        }
        channelModule.logout(activity, isRelogin);
    }

    /**
     * 提交数据
     *
     * @param params 数据实体
     */
    public void FusionSubmitData(Activity activity, FusionUserExtraData params) {
        // Parameters are checked before the module, so null params log the argument error even
        // when no module is loaded.
        if (params == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> submitData,参数为空!");
            return;
        }
        if (channelModule == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> submitExtraData,channelModule == null");
            return;
        }
        channelModule.submitData(activity,params);
    }

    /**
     * 支付功能
     *
     * @param params 支付实体
     */
    public void FusionPay(Activity activity, FusionPayParams params) {
        if (params == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> pay,参数为空!");
            return;
        }
        if (channelModule == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> pay,channelModule == null");
            return;
        }
        channelModule.pay(activity, params);
    }

    /**
     * 返回渠道id
     *
     * @return 渠道号
     */
    public int getChannelId() {
        // The defaults without a module are 0 for the id, an empty string for the name, and "0"
        // for both version and package id.
        if (channelModule == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> getChannelId,channelModule == null");
            return 0;
        }
        return channelModule.getChannelId();
    }

    /**
     * 返回渠道名称
     *
     * @return 渠道名称
     */
    public String getChannelName() {
        if (channelModule == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> getChannelName,channelModule == null");
            return "";
        }
        return channelModule.getChannelName();
    }

    /**
     * 返回渠道版本号
     *
     * @return 渠道版本号
     */
    public String getChannelVersion() {
        if (channelModule == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> getChannelVersion,channelModule == null");
            return "0";
        }
        return channelModule.getChannelVersion();
    }
    /**
     * 返回原包ID
     *
     * @return 原包ID
     */
    public String getPackageId() {
        if (channelModule == null) {
            Log.e("fusion_sdk", "FusionCommonsdk -> getPackageId,channelModule == null");
            return "0";
        }
        return channelModule.getGamePackageId();
    }

    /**
     * FusionApplication入口
     */
    public void onApplicationAttachBaseContextInApplication(Application application, Context base) {
        // The base context is stored before JLibrary.InitEntry receives it; the lifecycle call
        // that follows loads the channel module for the first time and passes it the attach event.
        context = base;
        //初始化
        JLibrary.InitEntry(context);
        FusionPlatformLifecycle.getInstance().onApplicationAttachBaseContext(application, base);
    }

    public void onApplicationCreate(Application application) {
        // context is replaced here by the application context, which OaidUtils then uses. The
        // module was already loaded in attachBaseContext, so ModuleFactory normally returns that
        // cached instance and does not create a second one.
        context = application.getApplicationContext();
        //设置全局 OAID_Util 实例对象
        OaidUtils.getInstance(context).init();
        //实例化其他模块信息 此时channelModule 只是初始化了 没有拉起具体的三方
        channelModule = ModuleFactory.getInstance().getChannelModule(application);
        FusionPlatformLifecycle.getInstance().onApplicationCreate(application);
    }

    public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
        FusionPlatformLifecycle.getInstance().onApplicationConfigurationChanged(application, newConfig);
    }

    public void onApplicationTerminate(Application application) {
        FusionPlatformLifecycle.getInstance().onTerminate(application);
    }





    /***----------------------------生命周期----------------------*/

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The lifecycle hooks below only forward; FusionPlatformLifecycle drops an event when
        // attachBaseContext registered no callbacks.
        FusionPlatformLifecycle.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onBackPressed(Activity activity) {
        FusionPlatformLifecycle.getInstance().onBackPressed(activity);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfiguration) {
        FusionPlatformLifecycle.getInstance().onConfigurationChanged(activity, newConfiguration);
    }


    public void onStart(Activity activity){
        FusionPlatformLifecycle.getInstance().onStart(activity);
    }

    public void onPause(Activity activity){
        FusionPlatformLifecycle.getInstance().onPause(activity);
    }

    public void onResume(Activity activity){
        FusionPlatformLifecycle.getInstance().onResume(activity);
    }


    public void onNewIntent(Activity activity,Intent newIntent){
        FusionPlatformLifecycle.getInstance().onNewIntent(activity,newIntent);
    }

    public void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults){
        FusionPlatformLifecycle.getInstance().onRequestPermissionsResult(activity,requestCode,permissions,grantResults);
    }

    public void onStop(Activity activity){
        FusionPlatformLifecycle.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity){
        FusionPlatformLifecycle.getInstance().onDestroy(activity);
    }

    public void onRestart(Activity activity){
        FusionPlatformLifecycle.getInstance().onRestart(activity);
    }

    public void onWindowFocusChanged(Activity activity,boolean hasFocus){
        FusionPlatformLifecycle.getInstance().onWindowFocusChanged(activity,hasFocus);
    }

    /**
     * 获取当前context
     */
    public Context getContext() {
        // Null until one of the application hooks or FusionInit has run; after that it holds
        // whichever context was stored last.
        return context;
    }

    /***
     * 通过反射调用渠道模块中名为 type、参数为单个 String 的额外接口
     *
     * @param type  方法名
     * @param param 方法参数
     */
    public void optcApi(String type,String param){
            // Finds a public method named by type that takes one String on the module's class,
            // using the class name ModuleFactory recorded, and invokes it on the module. For
            // example, optcApi("share", "abc") runs channelModule.share("abc") when the module
            // declares a public share(String). A missing method, a wrong signature or an exception
            // thrown inside the method is logged and ignored; with no module the call does
            // nothing.
            if (channelModule != null){
                try {
                    Class<?> clazz = Class.forName(channelModule.getModuleName());
                    Method method = clazz.getMethod(type,String.class);
                    method.invoke(channelModule,param);
                } catch (Exception e) {
                    FLogger.e("fusion_sdk", "执行渠道特殊api异常");
                    FLogger.Ex("fusion_sdk", e);
                }
            }
    }

}
