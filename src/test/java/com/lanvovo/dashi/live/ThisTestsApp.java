package com.lanvovo.dashi.live;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.lanvovo.dashi.home.recomm.HomeLiveFragment;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.live.room.ui.component.impl.ImComponent;
import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.login.phone_login.PhoneLoginActivity;
import com.lanvovo.dashi.service.LingDataBase;
import com.talvavan.lingjidashi.base.lib.activity.ActivityLifecycleCallbacksAdapter;
import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.tencent.imsdk.TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.function.BooleanSupplier;

import omc.tz.sxcmj.WorkInFlight;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric builds a new app for every test, while the app's process-wide singletons live on in the JVM. The
 * activity trackers (ActivityTracker behind activity.ActivityStack, and activity2.ActivityStack) follow the
 * activities through lifecycle callbacks registered once, on the app they were built in: the first test's app
 * (ApplicationContextProvider runs once). Later tests' activities never reach them, so they keep only the activities
 * of earlier tests, or none at all when the first test opened no screen (then activity2's stack stays unset).
 * This binds them to this test's app, as a freshly started process would have them: no activities yet, and this
 * app's screens followed.
 * <p>
 * The room's data (LiveRoomManager and its view models, which nothing resets when a room closes) is started afresh
 * too: an earlier room left the user's role there (VISITOR), and the room's RoleComponent shares a role only when
 * it differs from the one held, so the next room never built its bottom bar for the guest (its gift button stayed
 * the bare default one, which asks no login) and its components never heard the role. So is the app's database
 * (LingDataBase, opened once in the first test's app): a user an earlier test signed in by the phone page stayed
 * stored there, so the room loaded him from it and never set his IM identity, and the gift panel sent him to log in.
 */
final class ThisTestsApp {

    private ThisTestsApp() {
    }

    /** The IM listeners there were before this test's screens registered theirs. */
    private static List<Object> imListenersBefore = new ArrayList<>();

    /** The rooms this test opened. */
    private static final List<ActivityController<AudioLiveRoomActivity>> openRooms = new ArrayList<>();

    static void bind() {
        imListenersBefore = new ArrayList<>(imListeners());
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.getInstance().init(app);
        // no IM identity left from an earlier test (the stand-in IM and the key-value store live on)
        LoginStore.setUserCloudId("");
        TIMManager.getInstance().logout(null);
        freshRoomData();
        ActivityTracker tracker = ActivityTracker.getInstance();
        for (Activity old : tracker.getActivities()) {
            tracker.onActivityDestroyed(old);
        }
        // built now if it never was (then its own callbacks go to this app, and the ones below skip what they did)
        ActivityStack stack = ActivityStack.getInstance();
        if (stack.getActivities() != null) {
            stack.getActivities().clear();
        }
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                tracker.onActivityCreated(activity);
                Stack<Activity> open = stack.getActivities();
                if (open == null || !open.contains(activity)) {
                    stack.pushActivity(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                tracker.onActivityDestroyed(activity);
                if (stack.getActivities() != null) {
                    stack.removeActivity(activity);
                }
            }
        });
    }

    /** No room data yet: the room listeners but the component manager's dropped, the manager and database built anew. */
    private static void freshRoomData() {
        LiveRoomManager.getInstance().removeComponentDataStoreListener();
        try {
            Field database = LingDataBase.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
            Field instance = LiveRoomManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** This test's screens taken off the window manager: an answer that comes in after the test lays out none of them. */
    static void closeWindows() {
        // the rooms' lifecycles end: what they keep running (seat refresh, sign-in) stops with them
        for (ActivityController<AudioLiveRoomActivity> room : openRooms) {
            if (!room.get().isDestroyed()) {
                room.pause().stop().destroy();
            }
        }
        openRooms.clear();
        // nor hears the IM group: a room of a later test shows its messages alone
        imListeners().removeIf(listener -> !imListenersBefore.contains(listener)
                && listener.getClass().getName().startsWith(ImComponent.class.getName() + "$"));
        for (Activity open : new ArrayList<>(ActivityTracker.getInstance().getActivities())) {
            View decor = open.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                open.getWindowManager().removeViewImmediate(decor);
            }
        }
        // and what they started still on its way (answers, routes) lands now, not in the next test's setup
        WorkInFlight.settle();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> imListeners() {
        try {
            Field listeners = IMManager.class.getDeclaredField("IM_LISTENERS");
            listeners.setAccessible(true);
            return (List<Object>) listeners.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs this test's main looper until done holds (the backend stand-in answers on its own threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /** The screen a route starts in this test's app (ARouter runs its interceptors off the main thread first). */
    static Intent route(String path, Bundle extras) throws InterruptedException {
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The seeded room (IM group "group-" + its id, on air) as the app hands it to the room's route. */
    static LiveInfoModel live(String roomId, String liveId) {
        LiveInfoModel live = new LiveInfoModel();
        live.setId(roomId);
        live.setLiveId(liveId);
        live.setImGroupId("group-" + roomId);
        live.setStatus(1);
        return live;
    }

    /** The room screen the route `/live/audio_room` starts for that room. */
    static Intent roomIntent(String roomId, String liveId) throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putSerializable("extra_live_info", live(roomId, liveId));
        Intent intent = route("/live/audio_room", extras);
        assertEquals(AudioLiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Home's live tab, its cards as the backend lists the lives (live/info/list): the room the card at position opens. */
    static Intent roomOfLiveCard(int position) throws InterruptedException {
        BaseDialogActivity home = Robolectric.buildActivity(BaseDialogActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeLiveFragment()).commitNow();
        RecyclerView cards = home.findViewById(R.id.base_refresh_list);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > position);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        // the card's live through the provider to the room's route
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** That room entered: in once its host shows (from the backend). */
    static AudioLiveRoomActivity enterRoom(String roomId, String liveId) throws InterruptedException {
        AudioLiveRoomActivity room = openRoom(roomIntent(roomId, liveId)).get();
        waitFor(() -> room.findViewById(R.id.live_room_area_info) != null
                && text(room.findViewById(R.id.live_room_area_info), R.id.name).length() > 0);
        return room;
    }

    /** The room screen built and shown from the intent; it is closed (destroyed) after the test. */
    static ActivityController<AudioLiveRoomActivity> openRoom(Intent intent) {
        ActivityController<AudioLiveRoomActivity> room = Robolectric.buildActivity(AudioLiveRoomActivity.class, intent).setup();
        openRooms.add(room);
        return room;
    }

    /** The seeded room 401 (live 301) entered. */
    static AudioLiveRoomActivity enterRoom() throws InterruptedException {
        return enterRoom("401", "301");
    }

    /** The dialog of that type showing, if any. */
    static android.app.Dialog shownDialog(Class<?> type) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return dialog;
        }
        return null;
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Signs in with the phone page's SMS code while a room is open (the page broadcasts the sign-in). */
    static void signInByPhone(Store store, String phone) throws InterruptedException {
        Activity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(com.lanvovo.dashi.login.R.id.login_phone)).setText(phone);
        login.findViewById(com.lanvovo.dashi.login.R.id.login_code_get).performClick();
        waitFor(() -> store.setting("sms_code", "").length() > 0);
        ((EditText) login.findViewById(com.lanvovo.dashi.login.R.id.login_code)).setText(store.setting("sms_code", ""));
        login.findViewById(com.lanvovo.dashi.login.R.id.confirm).performClick();
        waitFor(login::isFinishing);
    }
}
