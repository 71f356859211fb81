package com.lanvovo.dashi.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.comment.model.CommentListModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** A comment posted through the comment client is kept by the backend stand-in and read back in the post's list. */
@RunWith(RobolectricTestRunner.class)
public class CommentClientTest {

    @Test
    public void postedCommentIsReadBack() throws Exception {
        String token = BackendServer.ensureStarted().store().login("10001");
        LoginStore.setUid("10001");
        LoginStore.setToken(token);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentClient client = new CommentClient(activity);

        CommentModel[] created = new CommentModel[1];
        client.setCommentListener(comment -> created[0] = comment);
        client.createComment("comment", "post-1", "topic", "viewpoint", "Well said");
        waitFor(() -> created[0] != null);
        assertEquals("Well said", created[0].getContent());

        @SuppressWarnings("unchecked")
        HttpModel<CommentListModel>[] list = new HttpModel[1];
        client.setCommentListListener(result -> list[0] = result);
        client.getCommentList("comment", "post-1", "topic", "viewpoint", 1);
        waitFor(() -> list[0] != null);
        assertEquals(1, list[0].getData().getList().size());
        assertEquals("Well said", list[0].getData().getList().get(0).getContent());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }
}
