/*
 * The four Application lifecycle events, each taking the Application first; the tests see
 * onAttachBaseContext reach an implementation before onCreate.
 */
package fusion.mj.means.callback;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * application 生命周期
 */
public interface Appication {

    void onAttachBaseContext(Application application, Context context);

    void onCreate(Application application);

    void onConfigurationChanged(Application application, Configuration newConfig);

    void onTerminate(Application application);
}
