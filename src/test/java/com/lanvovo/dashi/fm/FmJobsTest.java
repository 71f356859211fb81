package com.lanvovo.dashi.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.fm.live.player.EmitterApis;
import com.lanvovo.dashi.fm.recommend.RecommendListActivity;

import com.lanvovo.dashi.mediaplayer.AudioPlayerProvider;
import com.lanvovo.dashi.mediaplayer.PlayerController2;
import com.lanvovo.dashi.service.fm.FMService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import standin.backend.BackendServer;
import omc.tz.sxcmj.Touch;
import omc.tz.sxcmj.WorkInFlight;

/**
 * The FM jobs: the provider `/fms/main` (an album's audio count), a category's audios `/fm/recommend_list`, the
 * album page's programme played.
 */
@RunWith(RobolectricTestRunner.class)
public class FmJobsTest {

    @BeforeClass
    public static void backend() {
        BackendServer.ensureStarted();
    }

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

    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        T value = found.get();
        for (int i = 0; i < 100 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            value = found.get();
        }
        return value;
    }

    /** The activity the app started last (by route), shown. */
    private static Activity started() throws Exception {
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** The view showing the text under a view, if any. */
    private static View showing(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = showing(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
        // the app's one player outlives a test: the next test (any class) starts on a new one
        EmitterApis.getPlayer(RuntimeEnvironment.getApplication()).release().blockingFirst();
    }

    @Test
    public void providerCountsAnAlbumsAudiosAndAnUnknownAlbumHasNone() throws Exception {
        Object provider = NavigationHelper.getService("/fms/main");
        assertTrue("the FM provider is routed", provider instanceof FMServiceImpl);
        FMService service = (FMService) provider;
        assertEquals(2, count(service, "301"));
        assertEquals(0, count(service, "999"));
    }

    @Test
    public void recommendListShowsTheCategorysAudios() throws Exception {
        Intent intent = new Intent().putExtra("key_type_id", "1");
        RecommendListActivity activity = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Morning stars", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void albumPagesProgrammeTouchedPlaysInThePlayer() throws Exception {
        // routes start from the context the Application hands the base library (an earlier class's otherwise)
        com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        String audio = System.getProperty("dashi.base.url", "http://127.0.0.1:17080/") + "static/fm/402.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(audio)),
                new ShadowMediaPlayer.MediaInfo(180_000, 10));
        FMService service = (FMService) NavigationHelper.getService("/fms/main");
        service.enterAlbum("301");
        View album = started().getWindow().getDecorView();
        Touch.on(waitFor(() -> showing(album, "Taurus this week"))); // its 节目 tab, album 301's second programme
        Activity player = started();
        TextView title = player.findViewById(R.id.fm_list_title);
        assertEquals(Boolean.TRUE, waitFor(() -> "Taurus this week".contentEquals(title.getText()) ? true : null));
        PlayerController2 shared = (PlayerController2) service.getPlayManager(); // the app's one player plays it
        assertEquals(audio, AudioPlayerProvider.getInstance(player).getUrl(shared.getDataSource()));
    }
}
