package com.lanvovo.dashi.home.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.home.HomeStorage;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.main.HomeActivity;
import com.lanvovo.dashi.home.main.HomeFragment;
import com.talvavan.lingjidashi.base.lib.base.AppSettings;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: the launcher asks for the agreement, then opens the guide (first run) or home; home hosts HomeFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStartScreensTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppUtils.init(app);
        ARouter.init(app);
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRun_agreementAccepted_thenGuide() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View agree = welcome.getWindow().getDecorView().findViewById(R.id.agree);
        assertNotNull("agreement dialog shown", agree);
        assertFalse(AppSettings.isProtocolAgreed());

        agree.performClick();
        assertTrue(AppSettings.isProtocolAgreed());
        Intent next = nextStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void agreedAndGuideSeen_opensHome_withoutDialog() {
        AppSettings.setProtocolAgreed();
        HomeStorage.setHaveShowGuide(true);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(welcome.getWindow().getDecorView().findViewById(R.id.agree));
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()) instanceof HomeFragment);
    }
}
