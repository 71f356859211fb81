/*
 * Exercises an entered room 401 through its own screens and routes, checking the results in the
 * backend store and in Robolectric's record of started activities, services, receivers and
 * notifications. Every test enters signed in as 10001, except the guest test, which clears the
 * token. `started` pops the next started intent, so each call sees the activity launched after the
 * previous one. Some tests leave state that later ones would see: `stopLive` clears home's
 * minimised live, and `finally` removes the seeded goods. The lottery tests inject a draw result
 * by broadcast and read the dialog's views.
 */
package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lanvovo.dashi.live.ThisTestsApp.enterRoom;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.lanvovo.dashi.live.room.model.AnnualResultModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.lanvovo.dashi.pay.internal.PayActivity;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;

import oms.mmc.web.WebIntentParams;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * The entered live room `/live/audio_room` (seeded live 301, room 401): its lottery result (the dialog the room's
 * draw-result receiver shows, a prize's page, a losing draw), a goods of the host's opening its page, buying one of
 * the host's services (order at the backend, the pay screen, the unpaid close), and the provider `/lives/main`
 * minimising the room (the floating live kept by home, the return to it, its notification closed).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomLotteryTest {

    /**
     * Backend store, reassigned before each test; used for seeding goods and reading orders.
     */
    private Store store;

    @BeforeClass
    public static void logBackend() {
        // Set once before any test in the class, so it is already present when the backend is
        // reached in `signedIn`.
        System.setProperty("dashi.backend.log", "true");
    }

    @Before
    public void signedIn() {
        // Same backend as the other test classes; only its store is kept here.
        store = BackendServer.ensureStarted().store();
        // this test's app, with the app's activity trackers following it (not an earlier test's)
        ThisTestsApp.bind();
        // ARouter keeps its providers across the tests' apps: home's provider is bound to this test's app
        ((IProvider) NavigationHelper.getService("/homes/main")).init(RuntimeEnvironment.getApplication());
        // Signing in comes last, after the app and the home provider are bound.
        signIn();
    }

    private void signIn() {
        LoginStore.setUid("10001");
        // The token is issued by the store's login, so backend calls count as uid 10001.
        LoginStore.setToken(store.login("10001"));
    }

    /** The screen a route starts (ARouter runs its interceptors off the main thread first). */
    private static Intent route(String path, Bundle extras) throws InterruptedException {
        // Navigates with the application as context; the result is read from Robolectric's
        // started-activity queue, not from the call.
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        return started();
    }

    private static Intent started() throws InterruptedException {
        // Peek does not consume, so the wait can poll; the get below then removes the intent, and
        // the next `started` sees a later launch.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Row `position` of a list, bound. */
    private static View row(RecyclerView list, int position) {
        // Builds and binds a holder by hand instead of relying on layout, so the test gets a row's
        // click handler and text even when the list was never measured.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The host's services dialog of the room, shown in the room. */
    private static RecyclerView servicesIn(AudioLiveRoomActivity room) throws InterruptedException {
        // Host 20001's service s1 in live 301, room 401; these are the seeded ids the dialog's
        // request uses.
        Bundle bundle = new Bundle();
        bundle.putString("extra_id", "20001");
        bundle.putString("extra_server_id", "s1");
        bundle.putString("extra_live_id", "301");
        bundle.putString("extra_l_id", "401");
        // This route resolves to a `DialogFragment` instance, which is shown in the room rather
        // than started as a screen.
        DialogFragment dialog = (DialogFragment) NavigationHelper.navigateWithBundle("/live/room_server_dialog", bundle);
        dialog.show(room.getSupportFragmentManager(), "roomServer");
        // Runs the pending fragment transaction so the dialog's view exists before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> {
            RecyclerView list = dialog.getView().findViewById(R.id.base_refresh_list);
            // At least two items, because the buy tests tap row 1.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2;
        });
        return dialog.getView().findViewById(R.id.base_refresh_list);
    }

    private List<JsonObject> ordersOf(String uid) {
        // Every order the store holds for the uid, in the store's order.
        return store.where("orders", "uid", uid);
    }

    @After
    public void closeWindows() {
        // Closes what each test opened, so no room or dialog carries over into the next test.
        ThisTestsApp.closeWindows();
    }

    /** The services dialog opened and closed unpaid, twice: no payment receiver of it stays registered. */
    @Test
    public void theServicesDialogClosedUnpaidLeavesNoPaymentReceiver() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        Intent paid = new Intent("action_pay_success");
        // Receivers for `action_pay_success` already registered before the dialog opens, e.g. the
        // room's own.
        int before = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(paid).size();
        // Two rounds: a receiver left behind by each open and close would raise the count above
        // `before`.
        for (int i = 0; i < 2; i++) {
            servicesIn(room);
            ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("roomServer")).dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(paid).size());
    }

    @Test
    public void buyingAServiceInTheRoomMakesAnOrderAndOpensThePayScreen() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // entering the room keeps the user signed in
        assertTrue(LoginStore.isLogin());
        // A relative count, since earlier tests may have left orders for 10001.
        int before = ordersOf("10001").size();
        RecyclerView services = servicesIn(room);
        // The second service row's buy button; its order is expected to cost 19.90.
        row(services, 1).findViewById(R.id.server_buy).performClick();
        Intent pay = started();
        // the order the backend made for the host's service, handed to the pay screen
        List<JsonObject> orders = ordersOf("10001");
        assertEquals(before + 1, orders.size());
        // The last order in the list is taken as the one this tap made.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("20001", order.get("teacher_uid").getAsString());
        assertEquals("19.90", order.get("amount").getAsString());
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());

        // the pay screen answers unpaid: the user leaves it, which cancels the order at the backend
        PayActivity screen = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        // Leaving the pay screen without paying; the backend should then mark the order cancelled.
        screen.onPageClose();
        String orderId = order.get("order_id").getAsString();
        waitFor(() -> "cancelled".equals(store.find("orders", "order_id", orderId).get("status").getAsString()));
        assertTrue(screen.isFinishing());
        assertFalse(store.find("orders", "order_id", orderId).get("paid").getAsBoolean());
        // its unpaid result back in the room: the room stays, nothing counts as paid
        shadowOf(room).receiveResult(pay, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(room.isFinishing());
        // The success toast would mean the room treated the unpaid result as paid.
        assertFalse(room.getString(R.string.base_pay_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGuestsServiceOrderIsRefusedAndNoPayScreenOpens() throws Exception {
        // An empty token makes `isLogin` false while entering, as checked below.
        LoginStore.setToken("");
        AudioLiveRoomActivity room = enterRoom();
        // a guest taps buy
        assertFalse(LoginStore.isLogin());
        int before = store.where("orders", "kind", "service").size();
        RecyclerView services = servicesIn(room);
        row(services, 1).findViewById(R.id.server_buy).performClick();
        // A negative outcome has nothing to wait for, so the test gives any background request
        // half a second and then drains the main looper.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the pay screen nor any other activity was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(before, store.where("orders", "kind", "service").size());
    }

    @Test
    public void minimisedRoomIsKeptByHomeAndTheProviderReturnsToIt() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // Minimising finishes the room's activity but leaves the live with home.
        RoomComponentManager.getInstance().getLiveCoreComponent().minimizeLive();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
        HomeService home = (HomeService) NavigationHelper.getService("/homes/main");
        LiveCurrentModel current = home.getCurrentLive();
        assertNotNull("home keeps the minimised room", current);
        assertEquals("401", current.getId());
        // The minimised live carries the host's name from the seeded room.
        assertEquals("Master Lin", current.getUsername());
        // the floating live opens it again through the provider: the same room resumes
        LiveService provider = (LiveService) NavigationHelper.getService("/lives/main");
        // A throwaway dialog activity stands in as the context the floating live launches from.
        provider.pareToLive(Robolectric.buildActivity(BaseDialogActivity.class).setup().get(), ThisTestsApp.live("401", "301"));
        Intent again = started();
        assertEquals(AudioLiveRoomActivity.class.getName(), again.getComponent().getClassName());
        LiveInfoModel resumed = (LiveInfoModel) again.getSerializableExtra("extra_live_info");
        assertEquals("401", resumed.getId());
        // The resume flag tells the room to continue the kept live instead of joining anew.
        assertTrue("the room resumes rather than entering anew", resumed.isResumeLive());
        // Clears home's current live so later tests do not find this one kept.
        home.stopLive();
    }

    @Test
    public void closingTheMinimisedRoomsNotificationQuitsTheLive() throws Exception {
        enterRoom();
        RoomComponentManager.getInstance().getLiveCoreComponent().minimizeLive();
        shadowOf(Looper.getMainLooper()).idle();
        HomeService home = (HomeService) NavigationHelper.getService("/homes/main");
        LiveService provider = (LiveService) NavigationHelper.getService("/lives/main");
        Context context = RuntimeEnvironment.getApplication();
        // A 4x4 bitmap is enough as the notification's cover image.
        provider.updateLiveNotification(context, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), home.getCurrentLive());
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 10086 is the live notification's id under the app's package.
        assertNotNull(shadowOf(manager).getNotification(context.getPackageName(), 10086));
        provider.closelLiveNotification();
        shadowOf(Looper.getMainLooper()).idle();
        // the notification's service is told to stop it
        Intent stop;
        // Other services may have been started before; the loop skips them until the one for
        // notification 10086, failing with a message if the queue runs out.
        do {
            stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("no stop request for the live notification", stop);
        } while (stop.getIntExtra("extra_notification_id", 0) != 10086);
        // The stop request's action, sent to that notification's service.
        assertEquals("action_stop_keep_live", stop.getAction());
        assertNull("the live is quit", home.getCurrentLive());
        // a new live from another room now enters anew
        LiveInfoModel other = new LiveInfoModel();
        other.setId("402");
        other.setLiveId("302");
        other.setImGroupId("group-402");
        other.setStatus(1);
        provider.pareToLive(Robolectric.buildActivity(BaseDialogActivity.class).setup().get(), other);
        LiveInfoModel opened = (LiveInfoModel) started().getSerializableExtra("extra_live_info");
        assertEquals("402", opened.getId());
        // After the quit, nothing is kept, so this room is entered fresh.
        assertFalse(opened.isResumeLive());
    }

    @Test
    public void aGoodsWithItsPageOpensItWhenTappedInTheRoom() throws Exception {
        // The goods has an `info_url`, which the seeded goods lacks; it belongs to host 20001, so
        // it appears in this room.
        JsonObject goods = new JsonObject();
        goods.addProperty("id", "g9");
        goods.addProperty("item_id", "g9");
        goods.addProperty("teacher_uid", "20001");
        goods.addProperty("title", "Crystal pendulum");
        goods.addProperty("final_price", "29.00");
        goods.addProperty("info_url", "https://shop.example/goods/g9");
        store.add("live_goods", goods);
        // `finally` removes the goods even when an assertion fails, so other tests see only the
        // seeded one.
        try {
            AudioLiveRoomActivity room = enterRoom();
            RecyclerView list = room.findViewById(R.id.goods_layout).findViewById(R.id.base_refresh_list);
            // Exactly two: the seeded goods first, then g9.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            // the seeded goods has no page: a tap opens nothing
            row(list, 0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            View second = row(list, 1);
            // The row is a single `TextView`: the title, two spaces, then ¥ and the final price.
            assertEquals("Crystal pendulum  ¥29.00", ((TextView) second).getText().toString());
            second.performClick();
            Intent page = started();
            assertEquals(LingJiWebActivity.class.getName(), page.getComponent().getClassName());
            // The web screen gets its URL from the parcelled `WebIntentParams` under this extra
            // key.
            WebIntentParams params = page.getParcelableExtra("com_velviria_web_intent_params");
            assertEquals("https://shop.example/goods/g9", params.getUrl());
        } finally {
            store.remove("live_goods", "id", "g9");
        }
    }

    /** The lottery result as the draw hands it to the room (the room's "anniversary_action" receiver). */
    private static void drawn(String resultJson) {
        Intent intent = new Intent();
        // The result travels as an `AnnualResultModel` under `KEY_ZNQ`, parsed by Gson from the
        // test's JSON.
        intent.putExtra("KEY_ZNQ", new Gson().fromJson(resultJson, AnnualResultModel.class));
        BroadcastUtils.sendBroadcast4("anniversary_action", intent);
        // Lets the receiver run and show the result before the views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown lottery dialog's view `id`. */
    private static TextView lotteryView(AudioLiveRoomActivity room, int id) throws InterruptedException {
        // `&&` binds tighter than `||`: the wait ends when the latest dialog has the view, or the
        // room's window has it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null
                || room.getWindow().getDecorView().findViewById(id) != null);
        View v = room.getWindow().getDecorView().findViewById(id);
        // The room's window is tried first; otherwise the view is taken from the latest dialog.
        return v != null ? (TextView) v : (TextView) ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void theRoomShowsAWonPrizeAndItsReceiveButtonOpensThePrizesPage() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // Type 4 with a name and a page URL: the prize is an item that needs an address.
        drawn("{\"type\": 4, \"name\": \"Amethyst bracelet\", \"icon\": \"\", \"value\": \"0\","
                + " \"url\": \"https://shop.example/prize/address\"}");
        TextView name = lotteryView(room, R.id.tv_tip2);
        assertEquals("Amethyst bracelet", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
        // The losing text is hidden when something is won.
        assertEquals(View.GONE, lotteryView(room, R.id.tv_losing_lottery).getVisibility());
        TextView receive = lotteryView(room, R.id.tv_receive);
        // a thing won: the button asks for the address, on the prize's page
        assertEquals(room.getString(R.string.live_write_address_txt), receive.getText().toString());
        receive.performClick();
        Intent page = started();
        assertEquals(LingJiWebActivity.class.getName(), page.getComponent().getClassName());
        WebIntentParams params = page.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("https://shop.example/prize/address", params.getUrl());
    }

    @Test
    public void aLosingDrawShowsNoPrizeAndOpensNothing() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // Type 0 with an empty name: a losing draw; its URL must not be opened.
        drawn("{\"type\": 0, \"name\": \"\", \"icon\": \"\", \"value\": \"0\", \"url\": \"https://shop.example/prize/none\"}");
        assertEquals(View.VISIBLE, lotteryView(room, R.id.tv_losing_lottery).getVisibility());
        assertEquals(View.GONE, lotteryView(room, R.id.tv_tip2).getVisibility());
        TextView receive = lotteryView(room, R.id.tv_receive);
        // The losing button only acknowledges.
        assertEquals(room.getString(R.string.live_know_it_txt), receive.getText().toString());
        receive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap opened no page, even though the result carried a URL.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
