package com.lanvovo.dashi.recommend.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.recommend.search.model.FmListModel;
import com.lanvovo.dashi.recommend.search.model.SearchUserResultModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.backend.BackendServer;

/** The user search goes through the recommend module's client to the backend stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class RecommendSearchTest {

    @Test
    public void userSearchFindsTheMastersNamed() throws Exception {
        BackendServer.ensureStarted();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchClient client = new SearchClient(activity);
        @SuppressWarnings("unchecked")
        HttpModel<SearchUserResultModel>[] result = new HttpModel[1];
        client.setFmUserCallback(new SearchClient.FmUserCallback() {
            @Override
            public void onFmResult(HttpModel<FmListModel> model) {
            }

            @Override
            public void onUserResult(HttpModel<SearchUserResultModel> model) {
                result[0] = model;
            }
        });

        client.requestSearchUser("search", "Master", 1);
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertNotNull(result[0]);
        assertEquals(3, result[0].getData().getList().size());
        assertEquals("Master", result[0].getData().getList().get(0).getNickname().substring(0, 6));
    }
}
