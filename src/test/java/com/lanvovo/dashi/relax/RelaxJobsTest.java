/*
 * Runs the relax feature under Robolectric against the backend from BackendServer. Each test first
 * logs in user 10001, then drives an activity, repository or routed service, polling the main
 * looper until the asynchronous answer reaches the views. The tests cover the main page, a
 * start-then-end session on the detail page, the tools dialog, surface rebinding in the video
 * view, the guest redirect and the server's refusals of bad input.
 */
package com.lanvovo.dashi.relax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.relax.detail.RelaxDetailActivity;
import com.lanvovo.dashi.relax.detail.model.DetailRepository;
import com.lanvovo.dashi.relax.main.RelaxMainActivity;
import com.lanvovo.dashi.relax.main.model.RelaxMainRepository;
import com.lanvovo.dashi.relax.widget.TextureRenderView;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import omc.tz.sxcmj.WorkInFlight;

/** The relax jobs on the backend stand-in: the main page, a timed session, the provider. */
@RunWith(RobolectricTestRunner.class)
public class RelaxJobsTest {

    @Before
    public void login() {
        LoginStore.setUid("10001");
        // The token is issued by the backend store for the same uid set just above, so uid and
        // token both refer to user 10001.
        LoginStore.setToken(BackendServer.ensureStarted().store().login("10001"));
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        // Settling here means requests and routes begun by one test finish before JUnit runs the
        // next test's login.
        WorkInFlight.settle();
    }

    /**
     * Polls up to 100 rounds of 50 ms, about five seconds in all, and returns quietly when time
     * runs out, so a timeout shows up as the next assertion failing rather than here.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Sleeping alone delivers nothing: callbacks posted to the paused Robolectric main
            // looper run only when it is idled, so each round drains it before the condition is
            // checked again.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The cast requires the id to name a TextView in the activity's layout; an id with no view
     * gives a NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mainPageShowsTheUsersGreetingAndGroup() throws Exception {
        RelaxMainActivity activity = Robolectric.buildActivity(RelaxMainActivity.class).setup().get();
        // The title is filled only once the backend answers, so a non-empty title marks that the
        // page data has arrived.
        waitFor(() -> text(activity, R.id.title).length() > 0);
        assertEquals("，Demo user", text(activity, R.id.name));
        assertEquals("Master Lin's fans", text(activity, R.id.tv_group_name));
    }

    @Test
    public void detailStartsAndEndsASessionThenShowsTheResult() throws Exception {
        // The "ext_data" extra picks which tool the detail page loads, here the "concentration"
        // tool.
        Intent intent = new Intent().putExtra("ext_data", "concentration");
        RelaxDetailActivity activity = Robolectric.buildActivity(RelaxDetailActivity.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.title).length() > 0);
        assertEquals("Focus on one thing at a time", text(activity, R.id.content));
        // The first click starts a session; waiting for the button text to become the relax_end
        // string shows that the start request was answered.
        activity.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> text(activity, R.id.tv_confirm).equals(activity.getString(R.string.relax_end)));
        // The second click ends the session, and the result views exist only after the end answer,
        // so the wait checks that tv_duration exists rather than what it reads.
        activity.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> activity.findViewById(R.id.tv_duration) != null);
        assertEquals("1", text(activity, R.id.tv_duration));
        // R.id.content also names the detail text read earlier, so the lookup is scoped to
        // tv_duration's parent to reach the result's own line.
        String result = ((android.widget.TextView) ((android.view.View) activity.findViewById(R.id.tv_duration).getParent())
                .findViewById(R.id.content)).getText().toString(); // the result's line, the app adding 分钟
        assertTrue(result, result.startsWith("我完成了专注练习1分钟，今日第"));
        assertEquals("Demo user", text(activity, R.id.name));
    }

    @Test
    public void providerShowsTheToolsAndGivesThePickedOne() {
        // The route returns the service object registered for it, which is checked to be
        // RelaxServiceImpl before it is cast to RelaxService.
        Object service = NavigationHelper.navigate("/relaxs/main");
        assertTrue(service instanceof RelaxServiceImpl);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the callback lambda write the picked type back to the test.
        String[] picked = new String[1];
        ((RelaxService) service).showRelaxToolsDialog(activity, activity, type -> picked[0] = type);
        RecyclerView tools = ShadowDialog.getLatestDialog().findViewById(R.id.tools_rv);
        // The dialog's RecyclerView has no child views until it is measured and laid out; laying
        // it out at 1080 by 1920 creates the rows, so getChildAt(1) exists.
        tools.measure(0, 0);
        tools.layout(0, 0, 1080, 1920);
        assertEquals(3, tools.getAdapter().getItemCount());
        // Clicking the second of the three rows must hand back the "sleeping_help" type.
        tools.getChildAt(1).performClick();
        assertEquals("sleeping_help", picked[0]);
    }

    @Test
    public void theBackgroundVideoGetsAFreshSurfaceWhenItsTextureComesBack() {
        TextureRenderView view = new TextureRenderView(RuntimeEnvironment.getApplication());
        java.util.List<android.view.Surface> bound = new java.util.ArrayList<>();
        // Overriding setSurface records every Surface the holder binds, in order, without any real
        // playback.
        tv.danmaku.ijk.media.player.AndroidMediaPlayer player = new tv.danmaku.ijk.media.player.AndroidMediaPlayer() {
            @Override
            public void setSurface(android.view.Surface surface) {
                bound.add(surface);
            }
        };
        android.graphics.SurfaceTexture first = new android.graphics.SurfaceTexture(1);
        view.onSurfaceTextureAvailable(first, 1080, 1920);
        view.getSurfaceHolder().bindToMediaPlayer(player);
        // Destroying the first texture must leave its Surface invalid, so binding after a new
        // texture arrives has to create a new Surface instead of reusing the old one.
        view.onSurfaceTextureDestroyed(first); // the scene left and came back
        view.onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(2), 1080, 1920);
        view.getSurfaceHolder().bindToMediaPlayer(player);
        assertFalse(bound.get(0).isValid());
        assertTrue(bound.get(1).isValid());
    }

    @Test
    public void guestIsSentToLoginAndTheSceneIsNotShown() {
        // An empty token makes the user a guest, and the activity finishes during setup before its
        // layout holds the title view.
        LoginStore.setToken("");
        RelaxMainActivity activity = Robolectric.buildActivity(RelaxMainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(null, activity.findViewById(R.id.title));
    }

    @Test
    public void serverRefusesBadRelaxInput() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Each call returns an HttpModel carrying the refusal code instead of erroring: a start
        // with 0 in the third argument is not 200, an unknown tool gets 404, hour 24 gets 400, and
        // ending an unknown play id gets 404.
        assertNotEquals(200, new DetailRepository().startPlay(context, "concentration", 0, null, null).blockingFirst().getCode());
        assertEquals(404, new DetailRepository().fetchDetail(context, "no_such_tool").blockingFirst().getCode());
        assertEquals(400, new RelaxMainRepository().getMainByHour(context, 24).blockingFirst().getCode());
        assertEquals(404, new DetailRepository().endPlay(context, "concentration", "no_play", null, null).blockingFirst().getCode());
    }
}
