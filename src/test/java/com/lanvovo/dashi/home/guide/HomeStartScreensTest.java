/*
 * Drives the launcher's start path under Robolectric. Each test sets the agreement and guide flags
 * in the MMKV stores, builds WelcomeActivity, and reads the next activity the application was
 * asked to start through nextStarted, which runs the main looper and waits for ARouter's
 * background interceptors. setUp clears the stores and binds the router and context holder to this
 * test's application before any activity is built, and workLanded settles outstanding work after
 * each test. The last test goes on into HomeActivity and clicks each bottom tab of HomeFragment,
 * checking the pager's page against the fragment name each service reports.
 */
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.home.HomeStorage;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.main.HomeActivity;
import com.lanvovo.dashi.home.HomeTabFragment;
import com.lanvovo.dashi.home.main.HomeFragment;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.message.MessageService;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.base.AppSettings;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.tencent.mmkv.MMKV;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import standin.backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import omc.tz.sxcmj.WorkInFlight;

/**
 * The start: the launcher asks for the agreement, then opens the guide (first run) or home; home hosts HomeFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStartScreensTest {

    private Application app;

    @Before
    public void setUp() {
        // RuntimeEnvironment gives each test its own Application, so every init below is repeated
        // in each setUp rather than kept once.
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // the stores outlive the application of one test: start each test unagreed, guide unseen
        MMKV.mmkvWithID("dashi_base", MMKV.MULTI_PROCESS_MODE).clearAll();
        MMKV.mmkvWithID("home_storage", MMKV.MULTI_PROCESS_MODE).clearAll();
        AppUtils.init(app);
        ARouter.init(app);
        // routes without a context start from the app context, kept once per process: this test's application
        AppContextHolder.getInstance().init(app);
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    /** The activity started next: routes pass ARouter's interceptors on its pool, then start on the main thread. */
    private Intent nextStarted() throws InterruptedException {
        // idleFor moves the paused main looper's clock two seconds ahead, so delayed posts such as
        // the splash wait run before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Polls up to 250 times with 20 ms sleeps (about 5 s) while the start is still on
        // ARouter's pool; each pass idles the main looper so a start posted back to it runs.
        for (int i = 0; i < 250 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null when nothing was started in that time, which
        // agreed_leavingDuringTheSplash_opensNothing relies on; getNextStartedActivity also
        // removes the intent from the queue.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRun_agreementAccepted_thenGuide() throws InterruptedException {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Idling runs what the welcome screen posted, so the agreement view is looked up after it
        // has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        View agree = welcome.getWindow().getDecorView().findViewById(R.id.agree);
        assertNotNull("agreement dialog shown", agree);
        assertFalse(AppSettings.isProtocolAgreed());
        // starts queued before the agreement (e.g. by the start of an earlier test's application) are not this one's
        while (shadowOf(app).getNextStartedActivity() != null) { }

        // The click records the agreement at once, as the next line checks without idling, and
        // then triggers the route that nextStarted waits for.
        agree.performClick();
        assertTrue(AppSettings.isProtocolAgreed());
        Intent next = nextStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen must finish itself once it hands over to the guide.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void agreedAndGuideSeen_opensHome_withoutDialog() throws InterruptedException {
        AppSettings.setProtocolAgreed();
        HomeStorage.setHaveShowGuide(true);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // With both flags set, no agreement view exists in the window and the path goes straight
        // to routing.
        assertNull(welcome.getWindow().getDecorView().findViewById(R.id.agree));
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // The home activity is built from the intent ARouter produced, so any extras the route set
        // reach it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // HomeFragment is looked up by its class name as tag; the instanceof check also fails when
        // the lookup returns null.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()) instanceof HomeFragment);
    }

    @Test
    public void agreed_leavingDuringTheSplash_opensNothing() throws InterruptedException {
        AppSettings.setProtocolAgreed();
        HomeStorage.setHaveShowGuide(true);
        // Drains earlier starts so that the null asserted below can only mean this welcome screen
        // started nothing.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // The whole lifecycle runs to destroy before any looper idling, so a start still pending
        // is expected to be dropped with the activity.
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy();
        assertNull(nextStarted());
    }

    @Test
    public void home_eachMainTabOpensThePageItsProviderNames() throws InterruptedException {
        // the message tab asks a guest to sign in first: a signed-in user (token and IM id) goes through every tab
        LoginStore.setUid("10001");
        // The token that store.login issues for 10001 is the one the app's requests carry as this
        // signed-in user.
        LoginStore.setToken(BackendServer.ensureStarted().store().login("10001"));
        LoginStore.setUserCloudId("10001");
        AppSettings.setProtocolAgreed();
        HomeStorage.setHaveShowGuide(true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Both flags are set, so nextStarted yields the home intent here, as in the test above.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        HomeFragment main = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        ViewPager pages = main.getView().findViewById(R.id.home_main_tab_vp);
        // Tab ids are listed in pager order: index i of tabs, of expected and of the pager item
        // all name the same page.
        int[] tabs = {R.id.home_main_tab_recommand, R.id.home_main_tab_ask, R.id.home_main_tab_broadcast_station,
                R.id.home_main_tab_message, R.id.home_main_tab_mine};
        String[] expected = {HomeTabFragment.class.getName(),
                ((AnswerService) ARouter.getInstance().build("/answers/main").navigation()).getServerFragment(),
                ((FMService) ARouter.getInstance().build("/fms/main").navigation()).getContentFragment(),
                ((MessageService) ARouter.getInstance().build("/messages/main").navigation()).getMessageFragment(),
                ((MineService) ARouter.getInstance().build("/mines/main").navigation()).getMineFragment()};
        // Walking from the last tab to the first means the first tab is clicked only after the
        // pager has left it, so every click is a real page change.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.getView().findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pages.getCurrentItem());
            // getFragment(i) reads the adapter's fragment for that position; it must also be
            // attached and have a view, not merely be created.
            Fragment page = ((BaseFragmentAdapter) pages.getAdapter()).getFragment(i);
            assertEquals(expected[i], page.getClass().getName());
            assertTrue(page.isAdded() && page.getView() != null);
        }
    }
}
