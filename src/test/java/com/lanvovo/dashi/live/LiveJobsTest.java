package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.applyfor.ApplyLiveFragment;
import com.lanvovo.dashi.live.applyfor.ApplyStatusFragment;
import com.lanvovo.dashi.live.applyfor.MyLiveActivity;
import com.lanvovo.dashi.live.ranking.RankingActivity;
import com.lanvovo.dashi.live.room.ui.activity.PKTeacherListActivity;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;

/** The live jobs: the provider `/lives/main` (the live notification), the ranking `/live/ranking`, my live `/live/my_live`, the PK teacher list `/live/pk_teacher_list`. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    private Store store;

    @Before
    public void signedIn() {
        store = BackendServer.ensureStarted().store();
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        signIn("10001");
    }

    private void signIn(String uid) {
        LoginStore.setUid(uid);
        LoginStore.setToken(store.login(uid));
    }

    private static Fragment shownIn(MyLiveActivity activity) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.base_container) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.base_container);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    @Test
    public void providerShowsTheLiveNotificationAndCancelsIt() {
        Object provider = NavigationHelper.getService("/lives/main");
        assertTrue("the live provider is routed", provider instanceof LiveServiceImpl);
        LiveService service = (LiveService) provider;
        Context context = RuntimeEnvironment.getApplication();
        LiveCurrentModel live = new LiveCurrentModel();
        live.setId("401");
        live.setLiveId("301");
        live.setImGroupId("group-401");
        live.setTitle("Weekly tarot reading");
        live.setUsername("Master Lin");
        service.updateLiveNotification(context, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), live);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(context.getPackageName(), 10086));
        service.cancelLiveNotification();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(context.getPackageName(), 10086));
    }

    @Test
    public void rankingShowsTheDaysMastersLiveOnesFirst() throws Exception {
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        waitFor(() -> {
            TextView first = activity.findViewById(R.id.name);
            return first != null && first.getText().length() > 0;
        });
        assertEquals("Master Chen", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals("Master Zhou", ((TextView) activity.findViewById(R.id.name2)).getText().toString());
    }

    @Test
    public void myLiveShowsTheApplyFormWithoutALiveAndTheStatusOfAMastersLive() throws Exception {
        MyLiveActivity noLive = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        assertTrue(shownIn(noLive) instanceof ApplyLiveFragment);
        signIn("20001");
        MyLiveActivity master = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        assertTrue(shownIn(master) instanceof ApplyStatusFragment);
    }

    @Test
    public void pkTeacherListShowsTheOtherLivesAMasterCanInvite() throws Exception {
        signIn("20001");
        Intent intent = new Intent().putExtra("ext_data", 0);
        PKTeacherListActivity activity = Robolectric.buildActivity(PKTeacherListActivity.class, intent).setup().get();
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.base_refresh_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.base_refresh_list)).getAdapter().getItemCount());
    }
}
