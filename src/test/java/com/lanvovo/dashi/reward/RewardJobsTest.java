/*
 * Tests the reward drawer's tipping path and the fans star game against the backend from
 * BackendServer. Setup logs in user 10001, hosts a RewardDrawer on a fragment committed into a
 * fresh activity, and records in sent any order id passed to onRewardSent. The tip tests count
 * reward orders in the backend store before and after rewardWithCoin and treat the first toast as
 * the end of the flow. The order stays unpaid, so onRewardSent is never reached and sent[0] stays
 * null.
 */
package com.lanvovo.dashi.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.drawer.RewardDrawer;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;
import omc.tz.sxcmj.Touch;
import omc.tz.sxcmj.WorkInFlight;

/** Tipping a master from the reward panel: the order is made at the backend stand-in and, unpaid, the tip is not sent. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {

    /**
     * The store is kept so tests can read the backend's orders table directly.
     */
    private Store store;
    /**
     * JUnit makes a new instance for each test method, so this array starts null in every test.
     */
    private final String[] sent = new String[1];
    private RewardDrawer drawer;

    @Before
    public void setUp() {
        store = BackendServer.ensureStarted().store();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        // commitNow attaches the host fragment at once, so it is already added when the drawer is
        // built with it.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        drawer = new RewardDrawer(activity, host, new RewardDrawer.DrawerCallback() {
            @Override
            public void onRewardSent(String orderId, IMUserRewardCoinModel data) {
                sent[0] = orderId;
            }

            @Override
            public void onCoinsLoaded(String data) {
            }

            @Override
            public void onCountChanged(int count) {
            }
        }).setRoomId("room-1").setTeacherUid2("20001");
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    /**
     * Builds a gift with id gift-1 for teacher 20001 at the given price; the empty price drives
     * the refusal test.
     */
    private static IMUserRewardCoinModel coin(String price) {
        IMUserRewardCoinModel model = new IMUserRewardCoinModel();
        model.setId("gift-1");
        model.setUid("20001");
        model.setPrice(price);
        return model;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // idleFor advances the looper clock by 50 ms each round, so delayed posts run as well
            // as immediate ones; unlike the relax tests' version, the loop ends with an assertion.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    @Test
    public void tipMakesARewardOrderThatStaysUnpaidSoNothingIsSent() throws Exception {
        // Counting before the call keeps reward orders left by earlier tests out of the check.
        int before = store.where("orders", "kind", "reward").size();
        drawer.rewardWithCoin(new StatisticsourceModel("e", "t"), coin("10"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        List<JsonObject> orders = store.where("orders", "kind", "reward");
        assertEquals(before + 1, orders.size());
        // The last element returned by where is taken as the order just made.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("10", order.get("amount").getAsString());
        assertEquals("20001", order.get("teacher_uid").getAsString());
        assertEquals(false, order.get("paid").getAsBoolean());
        assertEquals("not paid", ShadowToast.getTextOfLatestToast());
        assertNull(sent[0]);
    }

    @Test
    public void tipWithoutAPriceIsRefusedAndEndsWithTheRewardFailure() throws Exception {
        int before = store.where("orders", "kind", "reward").size();
        // With an empty price no order reaches the store, yet a toast still appears, which ends
        // the wait.
        drawer.rewardWithCoin(new StatisticsourceModel("e", "t"), coin(""));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(before, store.where("orders", "kind", "reward").size());
        assertNull(sent[0]);
    }

    @Test
    public void fansGameShowsTheUsersStarsFromTheBackend() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the live room's bottom bar opens it
        FansStarGameFragment game = FansStarGameFragment.newInstance("room-1", "20001");
        game.show(activity.getSupportFragmentManager(), null);
        // show commits its transaction asynchronously; idling runs it, so requireView has a view
        // to return.
        shadowOf(Looper.getMainLooper()).idle();
        TextView stars = game.requireView().findViewById(R.id.recharge_star);
        // The star count arrives from the backend after the fragment is shown, and "12" is the
        // value held for user 10001.
        waitFor(() -> "12".contentEquals(stars.getText()));
        assertTrue(game.getChildFragmentManager().findFragmentById(R.id.base_container) != null);
        // 星光说明 on the game's sheet opens the intro over it
        Touch.on(game.requireView().findViewById(R.id.intro));
        // No looper idling happens between the touch and this check, so the intro must already be
        // in the child fragment manager, tagged with its class name, when the touch returns.
        assertTrue(game.getChildFragmentManager().findFragmentByTag(FansGameIntroFragment.class.getName()) != null);
    }
}
