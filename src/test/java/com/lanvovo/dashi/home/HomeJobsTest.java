package com.lanvovo.dashi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.home.composition.ui.FriendListActivity;
import com.lanvovo.dashi.home.like.LikeActivity;
import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;
import standin.backend.Store;

/** Home's pages reached by route: the dispatcher's "you may like" page and the provider that runs its actions; the synastry friend list. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppUtils.init(app);
        ARouter.init(app);
        AppContextHolder.getInstance().init(app);
    }

    /** The activity started next; routes pass ARouter's interceptors on its pool first. */
    private Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 150 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private Activity openLike(String dispatcherData) throws InterruptedException {
        Bundle extras = new Bundle();
        if (dispatcherData != null) {
            extras.putString("key_dispatcher_data", dispatcherData);
        }
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/home/like").with(extras).navigation(from);
        Intent next = nextStarted();
        assertEquals(LikeActivity.class.getName(), next.getComponent().getClassName());
        Activity like = Robolectric.buildActivity(LikeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return like;
    }

    @Test
    public void likePage_listsTheDispatchedEntries_andATapRunsTheEntrysAction() throws Exception {
        Activity like = openLike("{\"list\":{\"title\":\"Picked for you\",\"desc\":\"Masters for your question\","
                + "\"list\":[{\"action\":\"102\",\"actioncontent\":{\"global_type\":\"http://127.0.0.1:17080/h5/master\"},\"image\":\"\"},"
                + "{\"action\":\"102\",\"actioncontent\":{\"global_type\":\"http://127.0.0.1:17080/h5/course\"},\"image\":\"\"}]}}");
        assertEquals("Picked for you", ((TextView) like.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = like.findViewById(R.id.base_refresh_list);
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        // action 102 opens the entry's page through /homes/main
        Intent web = nextStarted();
        assertEquals(LingJiWebActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void likePage_withoutDispatcherData_showsNoEntries() throws Exception {
        Activity like = openLike(null);
        RecyclerView list = like.findViewById(R.id.base_refresh_list);
        assertNull(list.getAdapter());
        assertNotNull(like.findViewById(R.id.tvTitle));
    }

    @Test
    public void homeProvider_opensNoPage_forAMalformedActionOrAnEmptyAddress() throws Exception {
        HomeService home = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
        home.msgHandle("102", "{not json");
        home.routerUrl("");
        assertNull(nextStarted());
    }

    private RecyclerView friendList() throws Exception {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/home/composition/friend_list").navigation(from);
        Intent next = nextStarted();
        assertEquals(FriendListActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(FriendListActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(R.id.base_refresh_list);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void friendList_showsTheMastersTheUserFollows_fromTheBackend() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        JsonObject follow = new JsonObject();
        follow.addProperty("uid", "10001");
        follow.addProperty("teacher_uid", "20002");
        store.add("follows", follow);
        try {
            RecyclerView list = friendList();
            assertEquals(1, list.getAdapter().getItemCount());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals("Master Zhou", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        } finally {
            store.remove("follows", "uid", "10001");
        }
    }

    @Test
    public void friendList_signedOut_listsNobody() throws Exception {
        BackendServer.ensureStarted();
        LoginStore.setUid("");
        LoginStore.setToken("");
        RecyclerView list = friendList();
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
