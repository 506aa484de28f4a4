/*
 * Passes the four Application lifecycle events to the FusionCommonSdk singleton, each after the
 * superclass step, so the SDK gets the application and its base context from attachBaseContext
 * before onCreate.
 */
package fusion.mj.example;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import fusion.mj.means.proxy.FusionCommonSdk;

/**
 * The game's Application: hands its lifecycle to the SDK.
 */
public class GameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        FusionCommonSdk.getInstance().onApplicationAttachBaseContextInApplication(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FusionCommonSdk.getInstance().onApplicationCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FusionCommonSdk.getInstance().onApplicationConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The system does not call onTerminate on a device; the tests call it directly to reach
        // the module.
        FusionCommonSdk.getInstance().onApplicationTerminate(this);
    }
}
