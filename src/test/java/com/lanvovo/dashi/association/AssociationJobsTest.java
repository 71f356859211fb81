/*
 * Drives the fans-group screens under Robolectric against BackendServer. User 10001 is signed in
 * before each test, and pending work is settled after it. Tests build activities, type into their
 * fields and click, then poll with waitFor until a started Intent, a loaded title or a list row
 * shows up, because these results come later than the click. nextStarted consumes the
 * application's started-intent queue one entry at a time, so each step must take what the steps
 * before it started. Two tests work without a page: one checks the tag limit on the view model,
 * the other the footer's freeze flag.
 */
package com.lanvovo.dashi.association;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.association.chat.FansGroupChatRoomActivity;
import com.lanvovo.dashi.association.chat.room.view.ChatRoomFooterScene;
import com.lanvovo.dashi.association.chat.room.view.FreezeStateObserver;
import com.lanvovo.dashi.association.create.CreateFansGroupActivity;
import com.lanvovo.dashi.association.create.viewmodel.CreateFansGroupViewModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.service.association.AssociationService;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import me.drakeet.multitype.MultiTypeAdapter;

import standin.backend.BackendServer;
import omc.tz.sxcmj.WorkInFlight;

/** The fans-group jobs on the backend stand-in: the provider, creating a group, its chat room. */
@RunWith(RobolectricTestRunner.class)
public class AssociationJobsTest {

    @Before
    public void login() {
        // the app keeps its context once per process; each test here has its own application
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        LoginStore.setUid("10001");
        // The token comes from the server store's login for the same uid set on the line above, so
        // the two always describe one user.
        LoginStore.setToken(BackendServer.ensureStarted().store().login("10001"));
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and then running the main looper's queued tasks, so it
     * waits about 5 s at most. It returns quietly on timeout and leaves the failure to the
     * caller's assertion. The condition is checked before each sleep, so one that is already true
     * costs no wait.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Pops the next intent the application started, or returns null once the queue is empty; each
     * call consumes one entry.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static CreateFansGroupActivity createPage() {
        CreateFansGroupActivity activity = Robolectric.buildActivity(CreateFansGroupActivity.class).setup().get();
        // Drains the queue so that later nextStarted calls see only what the test triggers. The
        // body is empty because the call in the condition does the work.
        while (nextStarted() != null) {
            // the page's own start (its help page) is not part of these checks
        }
        return activity;
    }

    @Test
    public void providerOpensTheCreatePage() throws Exception {
        // The route resolves to a service object rather than a page, and the instance check shows
        // which provider is registered for it.
        Object service = NavigationHelper.navigate("/associations/main");
        assertTrue(service instanceof AssociationServiceImpl);
        ((AssociationService) service).routerCreateFansGroup();
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(CreateFansGroupActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void createdGroupOpensItsChatRoom() throws Exception {
        CreateFansGroupActivity activity = createPage();
        ((EditText) activity.findViewById(R.id.group_name)).setText("Morning readers");
        ((EditText) activity.findViewById(R.id.group_rank)).setText("1");
        // ViewModelProvider on the activity returns the view model scoped to that page, so the
        // avatar is set where the page reads it and the picker is skipped.
        new ViewModelProvider(activity).get(CreateFansGroupViewModel.class).setAvatarData("avatar.png");
        activity.findViewById(R.id.group_create).performClick();
        Intent[] room = new Intent[1];
        waitFor(() -> (room[0] = nextStarted()) != null);
        assertEquals(FansGroupChatRoomActivity.class.getName(), room[0].getComponent().getClassName());
        // The room id from the extra is looked up in fans_groups to prove the typed name was
        // saved. The IM id is expected to be that id prefixed with im_, so a room 42 gives im_42.
        String roomId = room[0].getStringExtra(AssociationConfig.Extras.ROOM_ID);
        assertEquals("Morning readers",
                BackendServer.ensureStarted().store().find("fans_groups", "id", roomId).get("title").getAsString());
        assertEquals("im_" + roomId, room[0].getStringExtra(AssociationConfig.Extras.GROUP_IM_ID));
        // Creating hands off to the room and closes the create page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createWithAnEmptyNameIsRefused() {
        CreateFansGroupActivity activity = createPage();
        ((EditText) activity.findViewById(R.id.group_rank)).setText("1");
        activity.findViewById(R.id.group_create).performClick();
        // A single idle is enough, with no waiting: the empty-name refusal must come without any
        // page being started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.association_group_name_no_empty), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFourthTagIsRefused() {
        CreateFansGroupViewModel model = new ViewModelProvider(createPage()).get(CreateFansGroupViewModel.class);
        for (String tag : new String[]{"Tarot", "Astrology", "Feng shui", "Palm"}) {
            model.addCustomTag(tag);
        }
        // The test expects three tags to be selected once the four are added, so selecting index 4
        // is refused with the max-tag toast.
        model.toggleTag(4);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.association_group_max_tag), ShadowToast.getTextOfLatestToast());
        assertFalse(model.getTagsLiveData().getValue().get(4).isSelected());
        // Deselecting index 1 frees a slot, and the same toggle on index 4 then succeeds.
        model.toggleTag(1);
        model.toggleTag(4);
        assertTrue(model.getTagsLiveData().getValue().get(4).isSelected());
    }

    /** 拍照 picked on the create page's avatar sheet, whose wheel stands on 相册 (a drag down one row); what it started. */
    private static Intent cameraForTheAvatar(CreateFansGroupActivity activity) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // Tapping the avatar opens the sheet dialog whose wheel is read on the next line.
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.group_avatar));
        android.view.View wheel = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.talvavan.lingjidashi.base.R.id.wheel_view);
        // t serves both as the time of every event and as the base for the guard value.
        long t = android.os.SystemClock.uptimeMillis();
        // the picture library's guard against a double tap keeps its last start for the whole test JVM, while each
        // test's clock starts again: it is set a second back for this start and put back after it
        java.lang.reflect.Field guard = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        guard.setAccessible(true);
        // The old value is saved here and put back after the events, so the guard is left as this
        // helper found it.
        long last = guard.getLong(null);
        guard.setLong(null, t - 1000);
        // The wheel's height is split into five rows, so the drag moves it by one row; a 500 px
        // wheel gives row = 100.
        float row = wheel.getHeight() / 5f;
        // Each pair is an action and a y offset: down at y 10, then move and up at y 10 + row, a
        // one-row drag with no horizontal travel.
        for (float[] e : new float[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, row}, {android.view.MotionEvent.ACTION_UP, row}}) {
            wheel.onTouchEvent(android.view.MotionEvent.obtain(t, t, (int) e[0], 0, 10 + e[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        guard.setLong(null, last);
        // The camera page is started for a result, so it is read from the activity's for-result
        // queue, not the application's.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void choosingTheCameraForTheAvatarOpensIt() throws Exception {
        Intent camera = cameraForTheAvatar(createPage());
        assertEquals(com.luck.picture.lib.PictureSelectorCameraEmptyActivity.class.getName(), camera.getComponent().getClassName());
    }

    @Test
    public void leavingTheCameraWithoutAPhotoIsNoFailedAvatar() throws Exception {
        CreateFansGroupActivity activity = createPage();
        // The camera's intent comes back with RESULT_CANCELED and no data, as when the user backs
        // out without a photo.
        shadowOf(activity).receiveResult(cameraForTheAvatar(activity), android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the failure toast is ruled out; any other toast, or none (a null text), passes.
        assertNotEquals(activity.getString(R.string.association_select_avatar_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatRoomShowsTheGroupFromTheServer() throws Exception {
        // fg1 and im_fg1 must name a group the server already holds, since the title is expected
        // to come from its record.
        Intent intent = new Intent()
                .putExtra(AssociationConfig.Extras.ROOM_ID, "fg1")
                .putExtra(AssociationConfig.Extras.GROUP_IM_ID, "im_fg1");
        FansGroupChatRoomActivity activity = Robolectric.buildActivity(FansGroupChatRoomActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.chat_room_title);
        assertNotNull(title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Master Lin's fans", title.getText().toString());
        ((EditText) activity.findViewById(R.id.chat_room_input)).setText("Hello everyone");
        activity.findViewById(R.id.chat_room_send).performClick();
        RecyclerView messages = activity.findViewById(R.id.chat_room_message_list);
        // Position 0 is taken to be the sent text, which holds only while the list was empty
        // before sending.
        waitFor(() -> messages.getAdapter().getItemCount() > 0);
        Object sent = ((MultiTypeAdapter) messages.getAdapter()).getItems().get(0);
        assertEquals("Hello everyone", ((IMTextModel) sent).getText());
    }

    @Test
    public void groupTappedInTheListOpensItsRoomWhereASentTextShowsOnce() throws Exception {
        // The list is loaded for uid 20001, not the signed-in user, and its first row is expected
        // to be fg1.
        Intent list = new Intent().putExtra("uid", "20001");
        android.app.Activity groups = Robolectric.buildActivity(com.lanvovo.dashi.association_enter.FansGroupListActivity.class, list)
                .setup().get();
        RecyclerView rows = groups.findViewById(R.id.base_refresh_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The RecyclerView is measured and laid out at 1080x1920 so its row views exist; without
        // it, getChildAt(0) would have nothing to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent[] room = new Intent[1];
        waitFor(() -> (room[0] = nextStarted()) != null);
        assertEquals("fg1", room[0].getStringExtra(AssociationConfig.Extras.ROOM_ID));
        assertEquals("im_fg1", room[0].getStringExtra(AssociationConfig.Extras.GROUP_IM_ID));
        FansGroupChatRoomActivity activity = Robolectric.buildActivity(FansGroupChatRoomActivity.class, room[0]).setup().get();
        TextView title = activity.findViewById(R.id.chat_room_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Master Lin's fans", title.getText().toString());
        ((EditText) activity.findViewById(R.id.chat_room_input)).setText("Good morning");
        activity.findViewById(R.id.chat_room_send).performClick();
        RecyclerView messages = activity.findViewById(R.id.chat_room_message_list);
        // This waits for a second copy that should never come, so it runs to the full timeout of
        // about 5 s before exactly one copy is checked. It catches the text being added twice by
        // any path.
        waitFor(() -> shown(messages, "Good morning") > 1);
        assertEquals(1, shown(messages, "Good morning"));
    }

    /**
     * Counts only the text messages equal to the given string; other item types in the adapter are
     * skipped.
     */
    private static long shown(RecyclerView messages, String text) {
        return ((MultiTypeAdapter) messages.getAdapter()).getItems().stream()
                .filter(o -> o instanceof IMTextModel && text.equals(((IMTextModel) o).getText())).count();
    }

    @Test
    public void chatRoomWithoutAGroupCloses() throws Exception {
        // Built without extras, so the room has neither id; the test waits until the activity
        // finishes itself.
        FansGroupChatRoomActivity activity = Robolectric.buildActivity(FansGroupChatRoomActivity.class).setup().get();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatRoomFooterTakesTheMembersFreezeState() {
        // A fresh observer for each change shows the footer's flag follows the latest model in
        // both directions, with no activity involved.
        ChatRoomFooterScene footer = new ChatRoomFooterScene();
        IMSendUserModel member = new IMSendUserModel();
        member.setFreeze(true);
        new FreezeStateObserver(footer).onChanged(member);
        assertTrue(footer.getMIsFreeze());
        member.setFreeze(false);
        new FreezeStateObserver(footer).onChanged(member);
        assertFalse(footer.getMIsFreeze());
    }
}
