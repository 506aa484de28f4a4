/*
 * Runs the example game once under Robolectric, the way a game uses the SDK. It opens
 * GameActivity, calls each account, role-data, payment, channel-info, channel-api and exit job in
 * turn, closes the activity, and prints every log line captured on the way. Empty role-data and
 * payment objects are enough, because the module is handed them unchanged.
 */
package fusion.mj.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import fusion.mj.communal.utils.various.FLogger;
import fusion.mj.means.proxy.FusionCommonSdk;
import fusion.mj.means.proxy.FusionPayParams;
import fusion.mj.means.proxy.FusionUserExtraData;

/**
 * Starts the example game in Robolectric, its host here, and prints the whole log. Not a test:
 * the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

    @Test
    public void run() {
        // setup() creates, starts and resumes the activity, so FusionInit has run before login.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        FusionCommonSdk sdk = FusionCommonSdk.getInstance();
        sdk.FusionLogin(activity);
        sdk.FusionSubmitData(activity, new FusionUserExtraData());
        sdk.FusionPay(activity, new FusionPayParams());
        sdk.FusionLogout(activity, true);
        FLogger.d("fusion_example", "channel: " + sdk.getChannelId() + " " + sdk.getChannelName() + " "
                + sdk.getChannelVersion() + " " + sdk.getPackageId());
        sdk.optcApi("openUserCenter", "from the game");
        sdk.FusionExit(activity);
        controller.pause().stop().destroy();
        // ShadowLog is never cleared here, so the output includes the Application's and init's
        // entries.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.type + " " + item.tag + ": " + item.msg);
        }
    }
}
