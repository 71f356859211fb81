package com.lanvovo.dashi.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.topic.publish.PublishClient;
import com.lanvovo.dashi.topic.publish.activity.PublishActivity;
import com.lanvovo.dashi.topic.publish.fragment.PublishSuccessFragment;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;
import com.lanvovo.dashi.topic.publish.util.TopicPublishValidator;
import com.lanvovo.dashi.topic.topicdetail.TopicDetailActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;

/** The topic jobs: a topic with its answers, publishing, the provider; the publish page's rules. */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {

    @BeforeClass
    public static void backend() {
        BackendServer.ensureStarted();
    }

    private static void waitFor(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void topicDetailListsTheTopicsAnswers() throws Exception {
        Intent intent = new Intent().putExtra("extra_topic_id", "t1");
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 100);
        me.drakeet.multitype.MultiTypeAdapter adapter = (me.drakeet.multitype.MultiTypeAdapter) list.getAdapter();
        TopicAllItemModel answer = null;
        for (Object item : adapter.getItems()) {
            if (item instanceof TopicAllItemModel) answer = (TopicAllItemModel) item;
        }
        assertNotNull("the topic's answer is listed", answer);
        assertEquals("a1", answer.getId());
        assertEquals("Master Lin", answer.getUser().getNickname());
    }

    @Test
    public void publishedTopicComesBackAndAShortTitleIsRefused() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String token = BackendServer.ensureStarted().store().login("10001");
        com.talvavan.lingjidashi.base.lib.bus.LoginStore.setUid("10001");
        com.talvavan.lingjidashi.base.lib.bus.LoginStore.setToken(token);
        PublishClient client = new PublishClient(activity);
        AtomicReference<HttpModel<TopicDetailModel>> result = new AtomicReference<>();
        client.setHttpDetailListener(result::set);

        TopicPublishParams params = new TopicPublishParams();
        params.setTitle("Which card rules my week?");
        params.setDescription("I drew the tower twice this month.");
        client.submitTopicEdit("test", params);
        waitFor(() -> result.get() != null, 100);
        assertTrue(result.get().success());
        assertEquals("Which card rules my week?", result.get().getData().getTitle());
        assertTrue(result.get().getData().isMePublish());

        result.set(null);
        params.setTitle("Why");
        client.submitTopicEdit("test", params);
        waitFor(() -> result.get() != null, 100);
        assertFalse(result.get().success());
    }

    @Test
    public void providerIsFoundByItsRoute() {
        assertTrue(NavigationHelper.navigate("/topics/main") instanceof TopicServiceImpl);
    }

    @Test
    public void publishPageChecksTitleAndDescriptionLength() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertFalse(TopicPublishValidator.checkTitle(context, ""));
        assertFalse(TopicPublishValidator.checkTitle(context, "abc"));
        assertTrue(TopicPublishValidator.checkTitle(context, "abcd"));
        assertFalse(TopicPublishValidator.checkDescription(context, null));
        assertTrue(TopicPublishValidator.checkDescription(context, "four"));
    }

    @Test
    public void publishingGoesOnToTheTagPageAndEndsOnTheSuccessPage() throws Exception {
        String token = BackendServer.ensureStarted().store().login("10001");
        com.talvavan.lingjidashi.base.lib.bus.LoginStore.setUid("10001");
        com.talvavan.lingjidashi.base.lib.bus.LoginStore.setToken(token);
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.topic_title_edit)).setText("Will the moon favour my move?");
        ((EditText) activity.findViewById(R.id.topic_description_edit)).setText("Moving house next month.");
        activity.findViewById(R.id.topic_topbar_item_right_commit).performClick();
        // the tag page gets the title and description as its route's extras
        waitFor(() -> activity.findViewById(R.id.tag_flow_layout) != null
                && ((ViewGroup) activity.findViewById(R.id.tag_flow_layout)).getChildCount() > 0, 100);
        ((ViewGroup) activity.findViewById(R.id.tag_flow_layout)).getChildAt(0).performClick();
        activity.findViewById(R.id.topic_topbar_item_right_publish).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(PublishSuccessFragment.class.getName()) != null, 100);
        shadowOf(Looper.getMainLooper()).idle();

        Store store = BackendServer.ensureStarted().store();
        JsonObject published = store.find("topics", "title", "Will the moon favour my move?");
        try {
            assertNotNull("the topic was published", published);
            assertEquals("1", published.getAsJsonArray("tags").get(0).getAsString());
            PublishSuccessFragment success = (PublishSuccessFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(PublishSuccessFragment.class.getName());
            RecyclerView list = success.getView().findViewById(R.id.recycler_view);
            // the topic's header, a space, the invite label, then the masters the backend suggests inviting
            waitFor(() -> list.getAdapter().getItemCount() > 3, 100);
            assertTrue("the success page offers masters to invite", list.getAdapter().getItemCount() > 3);
        } finally {
            store.remove("topics", "title", "Will the moon favour my move?");
        }
    }
}
