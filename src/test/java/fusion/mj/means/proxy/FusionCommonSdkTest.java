/*
 * Robolectric tests of the facade. Each case drives FusionCommonSdk through the example
 * GameApplication and GameActivity or calls it directly, then reads StandInChannel's log to see
 * which calls reached the module and with which arguments. Robolectric creates the Application
 * before each test, so attach, create, the OAID query and the module lookup have already run.
 * activity() also runs FusionInit, then clears the log.
 */
package fusion.mj.means.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import fusion.mj.communal.ReleaseSwitch;
import fusion.mj.communal.utils.various.OaidUtils;
import fusion.mj.example.GameActivity;
import fusion.mj.means.callback.ActivityCallBacks;
import fusion.mj.means.callback.ActivityCallback;
import fusion.mj.means.module.ModuleFactory;
import fusion.mj.stub.StandInChannel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The jobs, run through the example game (its Application and Activity from example/) and the
 * facade as a game calls it; what reached the stand-in channel is read from its log.
 */
@RunWith(RobolectricTestRunner.class)
public class FusionCommonSdkTest {

    /**
     * Nulls the private static field named instance in each class via reflection, so every test
     * starts from fresh objects; renaming that field in any of the four makes this fail.
     */
    @After
    public void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{FusionCommonSdk.class, FusionPlatformLifecycle.class,
                ModuleFactory.class, OaidUtils.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static FusionCommonSdk sdk() {
        return FusionCommonSdk.getInstance();
    }

    /**
     * setup() creates, starts and resumes the activity, which runs FusionInit; clearing ShadowLog
     * afterwards leaves only the test's own calls.
     */
    private static GameActivity activity() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLog.clear();
        return activity;
    }

    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /**
     * Rebuilds the exact text StandInChannel logs: the name, a space, then Arrays.deepToString of
     * the arguments. For example, call("logout", a, true) gives "logout [" + a + ", true]", and
     * arrays compare by content.
     */
    private static String call(String name, Object... args) {
        return name + " " + Arrays.deepToString(args);
    }

    /**
     * Checks only that the call appears, not its position or count; a failure prints the whole
     * log.
     */
    private static void assertCalled(String name, Object... args) {
        List<String> calls = logs(StandInChannel.TAG);
        assertTrue(calls.toString(), calls.contains(call(name, args)));
    }

    /**
     * Calls nothing itself: the Application's attach and create have already passed through the
     * facade. The asserts show this chose StandInChannel, logged that there is no OAID, left
     * ON_LINE false and kept the application as the context.
     */
    @Test
    public void applicationAttachAndCreateReachTheModule() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(StandInChannel.class.getName(), ModuleFactory.getInstance().getChannelModule(app).getModuleName());
        assertEquals(Arrays.asList(call("onAttachBaseContext", app, app.getBaseContext()), call("onCreate", app)),
                logs(StandInChannel.TAG));
        assertTrue(logs("fusion_sdk").contains("OAID is not supported on this device"));
        assertFalse(ReleaseSwitch.ON_LINE);
        assertSame(app, sdk().getContext());
    }

    @Test
    public void applicationConfigurationChangeAndTerminateReachTheModule() {
        Application app = RuntimeEnvironment.getApplication();
        Configuration config = new Configuration();
        app.onConfigurationChanged(config);
        app.onTerminate();
        assertCalled("onConfigurationChanged", app, config);
        assertCalled("onTerminate", app);
    }

    /**
     * Nothing was cleared, so entries 0 and 1 are the Application's and index 2 is init. Only the
     * prefix is compared, because the listener's toString ends in an identity hash.
     */
    @Test
    public void initReachesTheModule() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(logs(StandInChannel.TAG).get(2).startsWith("initModule [" + activity + ", "));
    }

    /**
     * Compares the whole log, so order matters and any extra module call fails; true shows that
     * isRelogin is passed on unchanged.
     */
    @Test
    public void loginLogoutAndExitReachTheModule() {
        GameActivity activity = activity();
        sdk().FusionLogin(activity);
        sdk().FusionLogout(activity, true);
        sdk().FusionExit(activity);
        assertEquals(Arrays.asList(call("login", activity), call("logout", activity, true), call("exit", activity)),
                logs(StandInChannel.TAG));
    }

    /**
     * For these field-less classes, toString includes the identity hash, so a match shows that the
     * module got these same objects.
     */
    @Test
    public void submitDataAndPayHandOnTheSameObject() {
        GameActivity activity = activity();
        FusionUserExtraData data = new FusionUserExtraData();
        FusionPayParams params = new FusionPayParams();
        sdk().FusionSubmitData(activity, data);
        sdk().FusionPay(activity, params);
        assertCalled("submitData", activity, data);
        assertCalled("pay", activity, params);
    }

    @Test
    public void channelInfoComesFromTheModule() {
        activity();
        assertEquals(9000, sdk().getChannelId());
        assertEquals("stand-in", sdk().getChannelName());
        assertEquals("1.0", sdk().getChannelVersion());
        assertEquals("9000001", sdk().getPackageId());
    }

    /**
     * Calls the facade directly, so the activity's own lifecycle adds no entries; each event must
     * arrive once, in call order, with its arguments.
     */
    @Test
    public void activityLifecycleReachesTheModule() {
        GameActivity a = activity();
        Intent intent = new Intent("x");
        Configuration config = new Configuration();
        String[] permissions = {"p"};
        int[] grants = {0};
        sdk().onActivityResult(a, 1, 2, intent);
        sdk().onBackPressed(a);
        sdk().onConfigurationChanged(a, config);
        sdk().onStart(a);
        sdk().onPause(a);
        sdk().onResume(a);
        sdk().onNewIntent(a, intent);
        sdk().onRequestPermissionsResult(a, 3, permissions, grants);
        sdk().onStop(a);
        sdk().onDestroy(a);
        sdk().onRestart(a);
        sdk().onWindowFocusChanged(a, true);
        assertEquals(Arrays.asList(call("onActivityResult", a, 1, 2, intent), call("onBackPressed", a),
                call("onConfigurationChanged", a, config), call("onStart", a), call("onPause", a),
                call("onResume", a), call("onNewIntent", a, intent),
                call("onRequestPermissionsResult", a, 3, permissions, grants), call("onStop", a),
                call("onDestroy", a), call("onRestart", a), call("onWindowFocusChanged", a, true)),
                logs(StandInChannel.TAG));
    }

    /**
     * The missing method reaches nothing; the facade logs 执行渠道特殊api异常 under fusion_sdk instead of
     * throwing.
     */
    @Test
    public void optcApiCallsTheModuleMethodAndSwallowsAMissingOne() {
        activity();
        sdk().optcApi("openUserCenter", "vip");
        sdk().optcApi("noSuchApi", "vip");
        assertEquals(Arrays.asList(call("openUserCenter", "vip")), logs(StandInChannel.TAG));
        assertTrue(logs("fusion_sdk").contains("执行渠道特殊api异常"));
    }

    /**
     * A null activity, listener, role data or pay params must stop the facade before the module;
     * the first listener fails the test if it is called.
     */
    @Test
    public void nullActivityListenerOrParamsOnlyLog() {
        GameActivity activity = activity();
        sdk().FusionInit(null, msg -> fail(msg));
        sdk().FusionInit(activity, null);
        sdk().FusionSubmitData(activity, null);
        sdk().FusionPay(activity, null);
        assertTrue(logs(StandInChannel.TAG).isEmpty());
    }

    /** No fusion_userimp, or a class that is not a ModuleName: no module, nothing forwarded. */
    @Test
    public void withoutAModuleInitFailsAndNothingIsForwarded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GameActivity activity = activity();
        // Edits the Bundle that Robolectric's package manager returns; ManifestUtil rereads it on
        // every call, so the steps below see the change.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // Without fusion_online, ON_LINE falls back to true, as checked below.
        metaData.remove("fusion_online");
        // A null value reads back through getMetaString as null, the same as an absent key.
        for (String userImp : new String[]{null, "java.lang.Object"}) {
            // The Application's attach and create ran once, before these edits, so each case
            // resets and replays them by hand.
            resetSingletons();
            metaData.putString("fusion_userimp", userImp);
            assertNull(sdk().getContext());
            sdk().onApplicationAttachBaseContextInApplication(app, app.getBaseContext());
            sdk().onApplicationCreate(app);
            assertNull(ModuleFactory.getInstance().getChannelModule(app));
            assertTrue(ReleaseSwitch.ON_LINE);
            List<String> failures = new ArrayList<>();
            // The listener collects messages instead of failing, so the exact failure text is
            // compared.
            sdk().FusionInit(activity, failures::add);
            assertEquals(Arrays.asList("拉起 渠道sdk失败"), failures);
            sdk().FusionLogin(activity);
            sdk().onStart(activity);
            app.onTerminate();
            assertTrue(logs(StandInChannel.TAG).isEmpty());
            // With no module, the channel getters fall back to 0, an empty name, and "0" for both
            // version and package id.
            assertEquals(0, sdk().getChannelId());
            assertEquals("", sdk().getChannelName());
            assertEquals("0", sdk().getChannelVersion());
            assertEquals("0", sdk().getPackageId());
        }
    }

    /**
     * Two proxies record "a." or "b." plus the method name, and every ActivityCallback method is
     * invoked once on the composite. expected is built in the same loop, so it pairs a then b
     * whatever order getMethods returns.
     */
    @Test
    public void activityCallBacksHandEachEventToEveryCallbackInOrder() throws Exception {
        List<String> calls = new ArrayList<>();
        ActivityCallBacks callBacks = new ActivityCallBacks();
        for (String name : new String[]{"a.", "b."}) {
            callBacks.addActivityCallBack((ActivityCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{ActivityCallback.class}, (proxy, method, args) -> calls.add(name + method.getName())));
        }
        List<String> expected = new ArrayList<>();
        for (Method method : ActivityCallback.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < args.length; i++) {
                // Method.invoke rejects null for a primitive parameter, so int gets 0 and boolean
                // gets false; object parameters get null, which ActivityCallBacks passes on
                // without reading.
                args[i] = types[i] == int.class ? 0 : types[i] == boolean.class ? (Object) false : null;
            }
            method.invoke(callBacks, args);
            expected.add("a." + method.getName());
            expected.add("b." + method.getName());
        }
        assertEquals(expected, calls);
    }
}
