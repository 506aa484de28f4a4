/*
 * Mirrors an Activity's lifecycle and result callbacks as methods that take the Activity as their
 * first argument, so one implementation can serve any activity. ActivityCallBacks fans each call
 * out to a list of these.
 */
package fusion.mj.means.callback;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * activity 生命周期
 */
public interface ActivityCallback {

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfiguration);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onNewIntent(Activity activity, Intent newIntent);

    /**
     * grantResults holds PERMISSION_GRANTED or PERMISSION_DENIED for the entry of permissions at
     * the same index.
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onWindowFocusChanged(Activity activity, boolean hasFocus);
}
