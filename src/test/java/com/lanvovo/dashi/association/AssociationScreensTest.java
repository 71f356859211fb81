/*
 * Drives fans group fg1 from the association service's chat-room route to its settings and members
 * pages, and checks them against rows held by BackendServer's store. Before each test, login
 * starts the server and logs in user 10001 with a token the store issues, so the screens' requests
 * carry a session the server knows. The screens are only ever reached by polling: waitFor sleeps
 * and drains the main looper until a view shows text or a list fills. After each test,
 * WorkInFlight.settle lets the started requests and routes finish.
 */
package com.lanvovo.dashi.association;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import omc.tz.sxcmj.WorkInFlight;

/** A fans group's settings and members pages, pushed from its chat room opened by the provider. */
@RunWith(RobolectricTestRunner.class)
public class AssociationScreensTest {

    @Before
    public void login() {
        // The holder must point at this test's application before any route or screen runs,
        // because Robolectric gives each test a new application.
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        LoginStore.setUid("10001");
        // The token comes from the store's own login for the same uid set above, so the server
        // accepts the session.
        LoginStore.setToken(BackendServer.ensureStarted().store().login("10001"));
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    /**
     * Polls up to 100 rounds 50 ms apart, about five seconds. After each sleep it drains queued
     * main-thread work so callbacks from background requests run. The test fails if the condition
     * is still false at the end.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A view that is not there yet reads as empty text. A poll on length() > 0 then keeps
        // waiting instead of throwing before the page is laid out.
        return view == null ? "" : view.getText().toString();
    }

    /** Group fg1's chat room as the provider opens it, with its settings page pushed. */
    private static Activity settings() throws Exception {
        ((AssociationService) NavigationHelper.navigate("/associations/main")).routerFansGroupChatRoom("fg1", "im_fg1");
        // The provider starts the chat room through the application. The test waits for that
        // intent and then builds the activity itself from the intent's component class name.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity room = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        waitFor(() -> text(room, R.id.chat_room_title).length() > 0);
        // The settings page is pushed inside the same activity, so its title is read from room.
        room.findViewById(R.id.chat_room_setting).performClick();
        waitFor(() -> text(room, R.id.setting_title).length() > 0);
        return room;
    }

    @Test
    public void settingsShowTheGroupAndMembersListsItsFans() throws Exception {
        Activity room = settings();
        assertEquals("Master Lin's fans", text(room, R.id.setting_title));
        // The expected member count is the number of fans_group_members rows for fg1, so the check
        // follows whatever the server seeded.
        int members = BackendServer.ensureStarted().store().where("fans_group_members", "group_id", "fg1").size();
        assertEquals(String.valueOf(members), text(room, R.id.setting_member_count)); // room/info's user count
        room.findViewById(R.id.setting_members).performClick();
        waitFor(() -> {
            RecyclerView list = room.findViewById(R.id.fans_list);
            return list != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = room.findViewById(R.id.fans_list);
        // The list is never measured or laid out here, so no child views exist. The first row is
        // created and bound by hand through the adapter instead.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(members, list.getAdapter().getItemCount());
        assertEquals("Fan one", ((TextView) row.itemView.findViewById(R.id.fans_name)).getText().toString());
    }
}
