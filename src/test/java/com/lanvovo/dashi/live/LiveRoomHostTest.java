/*
 * Runs the audio live room as host 20001, with user 10001 for the contrast case. It checks the
 * host's seat-users list and its per-row menu, the tool drawer's share and bazi tools, re-entering
 * the room after closing it, and the bazi chart sent back into the chat as an image. enterAsHost
 * waits until the room's view model reports the new uid, rather than idling for a fixed time. Seat
 * applications are added inside each test and removed in finally blocks, because the @After only
 * closes windows. Results are read from the Store, from shown dialogs, and from the activities
 * Robolectric records as started.
 */
package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lanvovo.dashi.live.ThisTestsApp.enterRoom;
import static com.lanvovo.dashi.live.ThisTestsApp.roomOfLiveCard;
import static com.lanvovo.dashi.live.ThisTestsApp.shownDialog;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;
import static com.lanvovo.dashi.live.ThisTestsApp.text;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.enums.RoomToolTypeEnum;
import com.lanvovo.dashi.live.room.model.RoomToolModel;
import com.lanvovo.dashi.live.room.bazi.BaziActivity;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.dialog.CloseRoomConfirmDialog;
import com.lanvovo.dashi.live.room.ui.dialog.GoBaziweiPreDialog;
import com.lanvovo.dashi.livestream.model.IMImageModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarDateDialog;
import oms.mmc.widget.LunarDateTimeView;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;
import com.talvavan.lingjidashi.base.lib.view.operation.OperationDialog;
import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;

/** The host's seat operations in the live room `/live/audio_room` (seeded live 301, room 401, host 20001). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomHostTest {

    private Store store;

    @Before
    public void signedIn() {
        store = BackendServer.ensureStarted().store();
        ThisTestsApp.bind();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The room entered, then the seeded host 20001 signed in as the sign-in page ends: the user kept, the login broadcast sent. */
    private AudioLiveRoomActivity enterAsHost() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        LoginStore.setUid("20001");
        LoginStore.setToken(store.login("20001"));
        BroadcastUtils.sendBroadcast3("action_login_success");
        // enterAsHost returns only once the view model's current user is 20001, so callers see the
        // host's state and not that of the user the room was opened with.
        LiveRoomViewModel roomData = LiveRoomManager.getInstance().getLiveRoomViewModel();
        waitFor(() -> roomData.getCurrentUserLiveData() != null && "20001".equals(roomData.getCurrentUserLiveData().getUid()));
        return room;
    }

    private static void queue(String applyId, String uid, String nickname) {
        JsonObject apply = new JsonObject();
        apply.addProperty("apply_id", applyId);
        apply.addProperty("lid", "401");
        apply.addProperty("uid", uid);
        apply.addProperty("nickname", nickname);
        apply.addProperty("question", "career");
        // The method is static, so it reaches the Store through the server rather than through the
        // field.
        BackendServer.ensureStarted().store().add("live_seat_applies", apply);
    }

    @After
    public void closeWindows() {
        ThisTestsApp.closeWindows();
    }

    @Test
    public void theHostTakesAQueuedUserOffTheQueue() throws Exception {
        queue("9101", "20002", "Master Zhou");
        // The finally block removes the application even when an assertion fails, since the @After
        // leaves the Store as it is.
        try {
            AudioLiveRoomActivity room = enterAsHost();
            // the room's host gets the host's role (and the host's role string on the sending user)
            LiveRoomViewModel roomData = LiveRoomManager.getInstance().getLiveRoomViewModel();
            // The host is read as holding the TEACHER role, and the current user also reports host
            // role.
            waitFor(() -> roomData.getUserRoleLiveData() != null && roomData.getUserRoleLiveData().getRole() == UserRoleEnum.TEACHER);
            assertTrue(roomData.getCurrentUserLiveData().isHostRole());
            // the host's seat button opens the seat users list, the queued user in it
            idle(30);
            // For the host this button opens a fragment tagged routerRoomUser; its view is null
            // until the fragment is created.
            room.findViewById(R.id.apply_seat_up).performClick();
            waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("routerRoomUser") != null
                    && room.getSupportFragmentManager().findFragmentByTag("routerRoomUser").getView() != null);
            View users = room.getSupportFragmentManager().findFragmentByTag("routerRoomUser").getView();
            RecyclerView list = users.findViewById(R.id.base_refresh_list);
            // Exactly one row: the single application queued above. The test waits until the row
            // is also attached as a child view.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
            assertEquals("Master Zhou", text(list.getChildAt(0), R.id.name));
            // the row's menu offers taking the user off the queue; picking it removes the application at the backend
            View more = list.getChildAt(0).findViewById(R.id.more);
            assertEquals(View.VISIBLE, more.getVisibility());
            more.performClick();
            waitFor(() -> shownDialog(OperationDialog.class) != null);
            RecyclerView operations = shownDialog(OperationDialog.class).findViewById(R.id.operation_list);
            // Both positions stay -1 unless the scan finds that operation id; non-operation items
            // are skipped.
            int kick = -1;
            int invite = -1;
            for (int i = 0; i < operations.getAdapter().getItemCount(); i++) {
                Object item = ((RAdapter) operations.getAdapter()).getItems().get(i);
                if (item instanceof OperationModel && ((OperationModel) item).getOperationId() == R.id.live_room_kick_out_queue) kick = i;
                if (item instanceof OperationModel && ((OperationModel) item).getOperationId() == R.id.live_room_invitation_seat_up) invite = i;
            }
            assertTrue("no remove-from-queue entry in the host's menu", kick >= 0);
            // the first in the queue is the one the host may invite up
            assertTrue("no invite-up entry for the first in the queue", invite >= 0);
            // Laid out at a fixed 1080 by 2000 so findViewByPosition returns the row to click.
            operations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            operations.layout(0, 0, 1080, 2000);
            operations.getLayoutManager().findViewByPosition(kick).performClick();
            // Room 401 held only this application, so an empty result means it was removed.
            waitFor(() -> store.where("live_seat_applies", "lid", "401").isEmpty());
            waitFor(() -> room.getString(R.string.base_operation_success).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            store.remove("live_seat_applies", "lid", "401");
        }
    }

    @Test
    public void aSignedInUserWhoIsNotTheHostGetsNoSeatUsersList() throws Exception {
        queue("9102", "20002", "Master Zhou");
        // Signed in by hand as 10001, because enterAsHost would wait for uid 20001.
        AudioLiveRoomActivity room = enterRoom();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        BroadcastUtils.sendBroadcast3("action_login_success");
        LiveRoomViewModel roomData = LiveRoomManager.getInstance().getLiveRoomViewModel();
        try {
            waitFor(() -> roomData.getCurrentUserLiveData() != null && "10001".equals(roomData.getCurrentUserLiveData().getUid()));
            // About 1.5 s for the role and the buttons to settle after the uid arrives.
            idle(30);
            // not the room's host (20001): no host role, and the same button applies for a seat instead of opening the list
            assertTrue(roomData.getUserRoleLiveData().getRole() != UserRoleEnum.TEACHER);
            assertTrue(!roomData.getCurrentUserLiveData().isHostRole());
            room.findViewById(R.id.apply_seat_up).performClick();
            // For a non-host the same button creates an application of his own: exactly one row
            // for 10001.
            waitFor(() -> store.where("live_seat_applies", "uid", "10001").size() == 1);
            assertNull(room.getSupportFragmentManager().findFragmentByTag("routerRoomUser"));
            // The other user's application is left untouched.
            assertEquals(1, store.where("live_seat_applies", "uid", "20002").size());
        } finally {
            store.remove("live_seat_applies", "lid", "401");
        }
    }

    /** The position of the tool of that type in the drawer's list, or -1. */
    private static int toolAt(RecyclerView tools, RoomToolTypeEnum type) {
        // Every item is cast to RoomToolModel, so the drawer's adapter must hold only tools.
        java.util.List<?> items = ((RAdapter) tools.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (((RoomToolModel) items.get(i)).getTypeEnum() == type) return i;
        }
        return -1;
    }

    @Test
    public void theHostsToolDrawerOffersShareWhichOpensTheShareSheet() throws Exception {
        AudioLiveRoomActivity room = enterAsHost();
        // The drawer's tool list is read after the click on live_room_notice.
        room.findViewById(R.id.live_room_notice).performClick();
        RecyclerView tools = room.findViewById(R.id.tool_box_drawer).findViewById(R.id.tool_box_list);
        // the room is live: the host's tools come with share
        waitFor(() -> tools.getAdapter() != null && toolAt(tools, RoomToolTypeEnum.SHARE) >= 0);
        // the 禁言 tile on the drawer offers to forbid (the stand-in's room is not forbidden)
        int forbid = toolAt(tools, RoomToolTypeEnum.SET_FORBID_TYPE);
        // Waits until the forbid tile has a view holder, so its label can be read from a bound
        // row.
        waitFor(() -> tools.findViewHolderForAdapterPosition(forbid) != null);
        assertEquals("禁言", text(tools.findViewHolderForAdapterPosition(forbid).itemView, R.id.name));
        int share = toolAt(tools, RoomToolTypeEnum.SHARE);
        // A fresh holder is created and bound for the share position, so the click does not depend
        // on that row being laid out on screen.
        RecyclerView.ViewHolder tool = tools.getAdapter().createViewHolder(tools, tools.getAdapter().getItemViewType(share));
        tools.getAdapter().bindViewHolder(tool, share);
        tool.itemView.performClick();
        idle(10);
        assertTrue(shownDialog(ShareDialog.class) != null);
    }

    /** The host who leaves his room by the close button (确定) and enters it again from the live tab finds his tools in the drawer as before. */
    @Test
    public void theHostEnteringAgainFromTheLiveTabHasHisTools() throws Exception {
        AudioLiveRoomActivity room = enterAsHost();
        omc.tz.sxcmj.Touch.on(room.findViewById(R.id.live_room_notice));
        RecyclerView tools = room.findViewById(R.id.tool_box_drawer).findViewById(R.id.tool_box_list);
        waitFor(() -> tools.getAdapter() != null && toolAt(tools, RoomToolTypeEnum.SHARE) >= 0);
        // The tool count is kept so the drawer after re-entry can be compared with it.
        int count = tools.getAdapter().getItemCount();
        omc.tz.sxcmj.Touch.on(room.findViewById(R.id.drawer_close));
        // the host's room opens its gift panel once the gifts are in (its reward tip): a touch on the room closes it
        View gifts = room.findViewById(R.id.reward_ingot_drawer).findViewById(R.id.dim_mask);
        // The gift panel's dim mask shows once the gifts have loaded. The first touch on the close
        // button only hides the panel.
        waitFor(() -> gifts.getVisibility() == View.VISIBLE);
        omc.tz.sxcmj.Touch.on(room.findViewById(R.id.live_room_close_room));
        waitFor(() -> gifts.getVisibility() == View.GONE);
        // The second touch, with the panel gone, asks for the close confirmation.
        omc.tz.sxcmj.Touch.on(room.findViewById(R.id.live_room_close_room));
        waitFor(() -> shownDialog(CloseRoomConfirmDialog.class) != null);
        omc.tz.sxcmj.Touch.on(shownDialog(CloseRoomConfirmDialog.class).findViewById(R.id.right));
        // Confirming with the right button finishes the activity.
        waitFor(room::isFinishing);
        // the host's room asked for the microphone and camera as it opened
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The room is opened again from the first live card, and the drawer is checked after that.
        AudioLiveRoomActivity again = ThisTestsApp.openRoom(roomOfLiveCard(0)).get();
        omc.tz.sxcmj.Touch.on(again.findViewById(R.id.live_room_notice));
        RecyclerView toolsAgain = again.findViewById(R.id.tool_box_drawer).findViewById(R.id.tool_box_list);
        // Same count as before and share still present: the host's tools came back in full.
        waitFor(() -> toolsAgain.getAdapter() != null && toolsAgain.getAdapter().getItemCount() == count
                && toolAt(toolsAgain, RoomToolTypeEnum.SHARE) >= 0);
        // his own room offers him no follow of himself
        View info = again.findViewById(R.id.live_room_area_info);
        // The follow check waits until the info area shows a name, so it reads loaded data and not
        // the empty layout.
        waitFor(() -> text(info, R.id.name).length() > 0);
        assertFalse(info.findViewById(R.id.follow).isShown());
    }

    @Test
    public void theHostsBaziToolOpensTheChartOfTheBirthPicked() throws Exception {
        AudioLiveRoomActivity room = enterAsHost();
        room.findViewById(R.id.live_room_notice).performClick();
        RecyclerView tools = room.findViewById(R.id.tool_box_drawer).findViewById(R.id.tool_box_list);
        waitFor(() -> tools.getAdapter() != null && toolAt(tools, RoomToolTypeEnum.BA_ZI_PAI_PAN) >= 0);
        // Like share, the bazi tile is bound into its own holder and clicked.
        int bazi = toolAt(tools, RoomToolTypeEnum.BA_ZI_PAI_PAN);
        RecyclerView.ViewHolder tool = tools.getAdapter().createViewHolder(tools, tools.getAdapter().getItemViewType(bazi));
        tools.getAdapter().bindViewHolder(tool, bazi);
        tool.itemView.performClick();
        waitFor(() -> shownDialog(GoBaziweiPreDialog.class) != null);
        android.app.Dialog birth = shownDialog(GoBaziweiPreDialog.class);
        // the title heads the dialog; the birth row, touched, opens the date picker (its solar radio reads 公历); the date picked
        // (solar 1990-01-01, 8 o'clock) and confirmed by a touch on 确定 is the one asked for
        omc.tz.sxcmj.Touch.on(birth.findViewById(R.id.birth_layout));
        waitFor(() -> shownDialog(LunarDateDialog.class) != null);
        LunarDateTimeView picker = ((LunarDateDialog) shownDialog(LunarDateDialog.class)).getDateView();
        assertEquals("公历", text(picker, R.id.lunar_date_solar_radiobtn));
        // Sets 1990-01-01 at 8 o'clock before confirming.
        picker.setDate(0, 1990, 1, 1, 8);
        omc.tz.sxcmj.Touch.on(picker.findViewById(R.id.lunar_date_confirm_btn));
        idle(2);
        // Clears started activities just before commit, so the next one recorded is the chart
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        int[] title = new int[2], commit = new int[2];
        birth.findViewById(R.id.title).getLocationInWindow(title);
        birth.findViewById(R.id.commit).getLocationInWindow(commit);
        // Window y positions: the title's top must lie above the commit button's.
        assertTrue(title[1] + " " + commit[1], title[1] < commit[1]);
        omc.tz.sxcmj.Touch.on(birth.findViewById(R.id.commit));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaziActivity.class.getName(), chart.getComponent().getClassName());
        Calendar picked = Calendar.getInstance();
        // clear() zeroes every field, seconds and milliseconds included, so the instant is exactly
        // 08:00:00.000 in the default time zone. Dividing by 1000 gives the seconds the extra
        // carries.
        picked.clear();
        picked.set(1990, Calendar.JANUARY, 1, 8, 0);
        assertEquals(picked.getTimeInMillis() / 1000, chart.getLongExtra("extra_birthday", -1));
        // the tabbed chart's 发送 hands the saved chart back to the room, which sends it into its chat as an image
        BaziActivity page = Robolectric.buildActivity(BaziActivity.class, chart).setup().get();
        // The view tagged "sizhu nianzhu" gains text once the chart has loaded, and only then is
        // sending meaningful.
        waitFor(() -> ((TextView) page.getWindow().getDecorView().findViewWithTag("sizhu nianzhu")).getText().length() > 0);
        omc.tz.sxcmj.Touch.on(page.findViewById(R.id.live_sendbazi));
        waitFor(page::isFinishing);
        // Robolectric does not deliver results between activities on its own. The page's result
        // code and intent are handed to the room, with the chart intent as the request.
        shadowOf(room).receiveResult(chart, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        RecyclerView chat = room.findViewById(R.id.im_list);
        java.util.List<?> rows = ((RAdapter) chat.getAdapter()).getItems();
        waitFor(() -> !rows.isEmpty() && rows.get(rows.size() - 1) instanceof IMImageModel);
        String saved = shadowOf(page).getResultIntent().getStringExtra("extra_ba_zi_analyze_result_path");
        // The image message's large URL must be the file URI of the path the page saved the chart
        // to.
        assertEquals(new java.io.File(saved).toURI().toString(), ((IMImageModel) rows.get(rows.size() - 1)).getLarge().getUrl());
        // The height is AT_MOST 1920, so the list sizes to its rows up to that limit, then is laid
        // out so the last row's holder exists.
        chat.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        chat.layout(0, 0, 1080, 1920);
        // the row shows the chart's picture (the IM's file address of it, read as Glide reads one)
        ImageView shown = chat.findViewHolderForAdapterPosition(rows.size() - 1).itemView.findViewById(R.id.user_image);
        // A BitmapDrawable shows that the image was actually loaded from the file, not just that a
        // placeholder was set.
        assertTrue(shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }
}
