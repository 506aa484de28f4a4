/*
 * Hosts the game screen and ties the fusion SDK to its life: onCreate starts the SDK's init with
 * this activity and a listener. Every other lifecycle, result, intent, permission and focus
 * callback is passed to the same FusionCommonSdk instance, with this activity as the first
 * argument. Each override runs the platform's own step first and the SDK's second, so the SDK
 * always hears of an event after the platform has handled it. Nothing here reads what the SDK
 * does, and a failed init is only logged.
 */
package fusion.mj.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import fusion.mj.communal.utils.various.FLogger;
import fusion.mj.means.callback.FusionsdkListener;
import fusion.mj.means.proxy.FusionCommonSdk;

/**
 * The game's launcher Activity: initialises the SDK and hands its lifecycle to it.
 */
public class GameActivity extends Activity {

    /**
     * Taken once when the activity is constructed, so the activity keeps this instance even if
     * FusionCommonSdk's static instance is cleared later, as the tests' resetSingletons does.
     */
    private final FusionCommonSdk sdk = FusionCommonSdk.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every create, including a re-creation. With no channel module, the listener logs
        // "initFailed: 拉起 渠道sdk失败" under fusion_example.
        sdk.FusionInit(this, new FusionsdkListener() {
            @Override
            public void initFailed(String msg) {
                FLogger.e("fusion_example", "initFailed: " + msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sdk.onBackPressed(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdk.onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(this, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdk.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        sdk.onWindowFocusChanged(this, hasFocus);
    }
}
