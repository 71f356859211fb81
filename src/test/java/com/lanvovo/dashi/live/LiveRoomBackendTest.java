package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lanvovo.dashi.live.ThisTestsApp.enterRoom;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;
import static com.lanvovo.dashi.live.ThisTestsApp.text;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.livestream.LivestreamConstants;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.login.main.LoginHolderActivity;
import com.lanvovo.dashi.topic.topicdetail.TopicDetailActivity;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * What the entered live room `/live/audio_room` takes from the backend besides its room data: its floating banners
 * (live/ad), its pb float (live/pb/state), the signed-in user's frame answer (live/user/frame/image) and the stream
 * id he publishes under (zego/stream). Seeded: live 301 in room 401 (banner la1 opening topic t1, a pb of three
 * 5-minute rounds), live 302 in room 402 (no pb), user 10001 wearing frame and entrance effect "svga/star-enter.svga".
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomBackendTest {

    private Store store;

    @Before
    public void signedIn() {
        store = BackendServer.ensureStarted().store();
        ThisTestsApp.bind();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        // no stream id left from an earlier room (the constants live on in the JVM)
        LivestreamConstants.getInstance().setToken(null);
    }

    private static ViewFlipper banners(AudioLiveRoomActivity room) {
        ViewGroup ad = room.findViewById(R.id.ad_layout);
        return (ViewFlipper) ad.getChildAt(0);
    }

    /** A tap on the banner layout (down and up within AdLayout's 100 ms) and the screen it starts. */
    private static Intent tapBanner(AudioLiveRoomActivity room) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        View ad = room.findViewById(R.id.ad_layout);
        long now = SystemClock.uptimeMillis();
        ad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @After
    public void closeWindows() {
        ThisTestsApp.closeWindows();
    }

    @Test
    public void theRoomsBannerShowsAndASignedInTapOpensItsTopic() throws Exception {
        AudioLiveRoomActivity room = enterRoom("401", "301");
        waitFor(() -> banners(room).getChildCount() > 0);
        assertEquals(View.VISIBLE, room.findViewById(R.id.ad_layout).getVisibility());
        // the one seeded banner, at the size the backend gives (its largest banner: 80 x 100 dp)
        assertEquals(1, banners(room).getChildCount());
        View banner = banners(room).getChildAt(0);
        assertEquals(DensityUtils.dp2px(room, 80), banner.getLayoutParams().width);
        assertEquals(DensityUtils.dp2px(room, 100), banner.getLayoutParams().height);
        // the signed-in user's tap runs its action (entering keeps him signed in)
        assertTrue(LoginStore.isLogin());
        Intent opened = tapBanner(room);
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("t1", opened.getStringExtra("extra_topic_id"));
    }

    @Test
    public void aGuestsBannerTapAsksToSignIn() throws Exception {
        LoginStore.setToken("");
        AudioLiveRoomActivity room = enterRoom("401", "301");
        waitFor(() -> banners(room).getChildCount() > 0);
        assertTrue(LoginStore.getToken().isEmpty());
        assertEquals(LoginHolderActivity.class.getName(), tapBanner(room).getComponent().getClassName());
    }

    @Test
    public void aRoundUnderWayShowsThePbFloatToPick() throws Exception {
        JsonObject started = new JsonObject();
        started.addProperty("begin", System.currentTimeMillis() / 1000L - 30);
        store.update("live_pbs", "lid", "401", started);
        try {
            AudioLiveRoomActivity room = enterRoom("401", "301");
            View pb = room.findViewById(R.id.float_view);
            waitFor(() -> pb.getVisibility() == View.VISIBLE);
            // round 1 of 3: the red, enabled state
            assertEquals(room.getString(R.string.live_room_pb_can_get), text(pb, R.id.state));
            assertTrue(pb.findViewById(R.id.state).isEnabled());
            // a room with a pb plays no heart animation
            assertFalse(LiveRoomManager.getInstance().getLiveRoomViewModel().isHeartAnim());
        } finally {
            JsonObject seeded = new JsonObject();
            seeded.addProperty("begin", 1765670400L);
            store.update("live_pbs", "lid", "401", seeded);
        }
    }

    @Test
    public void aRoomWithoutAPbKeepsTheFloatHiddenAndPlaysHearts() throws Exception {
        LiveRoomViewModel viewModel = LiveRoomManager.getInstance().getLiveRoomViewModel();
        viewModel.shareHeartAnim(false);
        AudioLiveRoomActivity room = enterRoom("402", "302");
        waitFor(viewModel::isHeartAnim);
        assertEquals(View.INVISIBLE, room.findViewById(R.id.float_view).getVisibility());
    }

    @Test
    public void aUserSignedInInTheRoomSendsAsHisFrameAnswerSays() throws Exception {
        LoginStore.setToken("");
        enterRoom("401", "301");
        ThisTestsApp.signInByPhone(store, "13800000000");
        LiveRoomViewModel viewModel = LiveRoomManager.getInstance().getLiveRoomViewModel();
        waitFor(() -> "10001".equals(viewModel.getCurrentUserLiveData().getUid()));
        IMSendUserModel sender = viewModel.getCurrentUserLiveData();
        assertEquals("Demo user", sender.getNickname());
        // his entrance effect, which only the frame answer carries
        assertEquals("svga/star-enter.svga", sender.getEnterSvgaUrl());
    }

    @Test
    public void aSignedInUserPublishesUnderTheStreamIdOfHisRoom() throws Exception {
        enterRoom("401", "301");
        waitFor(() -> LivestreamConstants.getInstance().getPublishStreamId() != null);
        assertEquals("live_401_10001", LivestreamConstants.getInstance().getPublishStreamId());
    }

    @Test
    public void aSignedOutUserGetsNoStreamId() throws Exception {
        LoginStore.setToken("");
        enterRoom("401", "301");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(LivestreamConstants.getInstance().getPublishStreamId());
    }
}
