/*
 * Checks, under Robolectric with MMKV and AppUtils initialised, how the shared flags combine. It
 * covers which host counts as the test host, what login state follows a stored token, and that
 * accepting the agreement leaves auto answer off. It also checks that hiding the recharge-minute
 * entry keeps its stored text. setUp resets login, the debug flag and both test-host flags before
 * each test.
 */
package com.talvavan.lingjidashi.base.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvavan.lingjidashi.base.lib.base.AppPrefs;
import com.talvavan.lingjidashi.base.lib.base.AppSettings;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings the jobs read: which host (test or live), the signed-in user, the agreement gate. */
@RunWith(RobolectricTestRunner.class)
public class BaseSettingsTest {

    /**
     * The event package's AppConfig is named in full because the unqualified AppConfig used below
     * resolves to a different class in this test's own package.
     */
    private final com.talvavan.lingjidashi.base.lib.event.AppConfig app =
            com.talvavan.lingjidashi.base.lib.event.AppConfig.getInstance();

    @Before
    public void setUp() {
        // MMKV has to be initialised before any of the stores used here read or write.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppUtils.init(RuntimeEnvironment.getApplication());
        // Resets login and the three host-related flags, so each test begins logged out with debug
        // off and no test host.
        LoginStore.logout(false);
        app.setDebug(false);
        app.setTestUrl(false);
        DashiBaseSettings.setAppTestUrl(false);
    }

    @Test
    public void testHostOnlyWhenSetOrSwitchedOnInDebug() {
        ConfigHolder config = ConfigHolder.getInstance();
        assertFalse(config.isTestEnvironment());
        DashiBaseSettings.setAppTestUrl(true);
        assertFalse("the debug switch counts in debug builds only", config.isTestEnvironment());
        app.setDebug(true);
        // Both the debug flag and the switch now hold, so the test host is chosen; sandbox and
        // online report the same answer from opposite sides.
        assertTrue(config.isTestEnvironment());
        assertTrue(config.isSandbox());
        assertFalse(config.isOnlineEnv());
        DashiBaseSettings.setAppTestUrl(false);
        assertFalse(config.isTestEnvironment());
        app.setDebug(false);
        // With debug off, setTestUrl on the event AppConfig alone turns the test host on, as read
        // through the package-local AppConfig.
        app.setTestUrl(true);
        assertTrue("the app's own setting wins in release builds", AppConfig.ConfigHolder.getInstance().isTestEnv());
    }

    @Test
    public void loginStateFollowsTheStoredTokenAndLogoutClearsTheUser() {
        assertFalse(ConfigHolder.getInstance().isLogin());
        // Saving the token makes isLogin true. The uid, teacher and visitor values are set as well
        // so the logout below can be checked to reset each of them.
        LoginStore.saveToken("token-1");
        LoginStore.setUid("42");
        LoginStore.setTeacher(true);
        LoginStore.setVisitorMode(true);
        assertTrue(ConfigHolder.getInstance().isLogin());
        assertTrue(AppConfig.getInstance().isLogin());
        assertEquals("42", AppConfig.LoginStore.getUid());
        assertTrue(AppConfig.isTeacher());
        assertTrue(ConfigHolder.getInstance().isVisitor());

        LoginStore.logout(false);
        assertFalse(ConfigHolder.getInstance().isLogin());
        // After logout the uid reads back as an empty string, not null.
        assertEquals("", LoginStore.getUid());
        assertFalse(LoginStore.isTeacher());
        assertFalse(AppConfig.isVisitorMode());
    }

    @Test
    public void agreementOpensTheGateWithoutTurningOnAutoAnswer() {
        DashiBaseSettings.setAutoAnswerCall(false);
        // The agreement and auto answer are stored separately; setting the agreement leaves auto
        // answer false.
        AppSettings.setProtocolAgreed();
        assertTrue(AppSettings.isProtocolAgreed());
        assertFalse(DashiBaseSettings.isAutoAnswerCall());
    }

    @Test
    public void rechargeMinuteTextOutlivesTheVisibilitySwitch() {
        DashiBaseSettings.setRechargeMinute("30");
        DashiBaseSettings.setRechargeMinuteEnabled(true);
        AppPrefs.setRechargeMinuteVisible(false);
        // Reads the raw value from the dashi_base store in multi-process mode under the key
        // recharge_minute, so the check bypasses the settings classes that the visibility switch
        // changes.
        assertEquals("30", MMKV.mmkvWithID("dashi_base", MMKV.MULTI_PROCESS_MODE).decodeString("recharge_minute", null));
    }
}
