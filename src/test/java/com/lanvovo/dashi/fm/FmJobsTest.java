/*
 * Checks two FM paths against the local backend's data. The FMService routed at /fms/main counts
 * an album's audios, and RecommendListActivity lists category 1's audios. The backend is started
 * once for the class, and each test's outstanding work is settled after it.
 */
package com.lanvovo.dashi.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.fm.recommend.RecommendListActivity;

import com.lanvovo.dashi.service.fm.FMService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.backend.BackendServer;
import omc.tz.sxcmj.WorkInFlight;

/** The FM jobs: the provider `/fms/main` (an album's audio count), a category's audios `/fm/recommend_list`. */
@RunWith(RobolectricTestRunner.class)
public class FmJobsTest {

    @BeforeClass
    public static void backend() {
        BackendServer.ensureStarted();
    }

    /**
     * Subscribes to getFmAudioCount and polls up to 100 times at 50 ms, idling the main looper. An
     * error gives -1 and no answer in time gives -2, so neither can be mistaken for a real count
     * of 0 or more.
     */
    private static int count(FMService service, String albumId) throws InterruptedException {
        AtomicReference<Integer> result = new AtomicReference<>();
        service.getFmAudioCount(RuntimeEnvironment.getApplication(), null, "1", albumId)
                .subscribe(result::set, e -> result.set(-1));
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get() == null ? -2 : result.get();
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    @Test
    public void providerCountsAnAlbumsAudiosAndAnUnknownAlbumHasNone() throws Exception {
        Object provider = NavigationHelper.getService("/fms/main");
        // The route must resolve to this module's FMServiceImpl, not merely to some object.
        assertTrue("the FM provider is routed", provider instanceof FMServiceImpl);
        FMService service = (FMService) provider;
        // Album 301 holds two audios in the backend's data. 999 is not an album there, and the
        // answer must be 0, not an error.
        assertEquals(2, count(service, "301"));
        assertEquals(0, count(service, "999"));
    }

    @Test
    public void recommendListShowsTheCategorysAudios() throws Exception {
        Intent intent = new Intent().putExtra("key_type_id", "1");
        RecommendListActivity activity = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // The list starts empty and fills once the request answers, so its item count is polled.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Morning stars", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
