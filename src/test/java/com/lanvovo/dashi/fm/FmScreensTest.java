/*
 * Drives the FM module's screens through ARouter routes and the FMService provider at /fms/main.
 * The albums, audios, subscriptions, favourites and orders they use are kept in the local
 * backend's Store. Before each test, login sets the app context and user 10001. After each test,
 * releaseTheSharedPlayer settles pending work and releases the app-wide player. Helpers catch the
 * activity a route starts (started, open), show a provider-named fragment in a bare host (show),
 * bind list rows directly (row, titles) and poll while advancing the main looper (waitFor).
 * Playback runs on ShadowMediaPlayer, whose MediaInfo entries give each audio URL a duration.
 */
package com.lanvovo.dashi.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.fm.live.player.EmitterApis;
import com.lanvovo.dashi.mediaplayer.AudioPlayerProvider;
import com.lanvovo.dashi.mediaplayer.PlayerController2;
import com.lanvovo.dashi.service.fm.FMService;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;
import omc.tz.sxcmj.WorkInFlight;

/** The FM screens reached by route or through the provider `/fms/main`, on the backend stand-in's albums 301/302. */
@RunWith(RobolectricTestRunner.class)
public class FmScreensTest {

    /**
     * The backend's base URL, which the dashi.base.url system property can override. Audio URLs
     * are built on it so that ShadowMediaPlayer entries match the sources the player is handed.
     */
    private static final String BASE = System.getProperty("dashi.base.url", "http://127.0.0.1:17080/");
    private static final String AUDIO_401 = BASE + "static/fm/401.wav";

    /**
     * Set anew before each test; tests add and remove rows through it directly.
     */
    private Store store;

    @Before
    public void login() {
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        store = BackendServer.ensureStarted().store();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    @After
    public void releaseTheSharedPlayer() {
        // release() is awaited with blockingFirst, so the player is released before the next test
        // starts.
        WorkInFlight.settle();
        // the app's one player outlives a test: the next test (any class) starts on a new one
        EmitterApis.getPlayer(RuntimeEnvironment.getApplication()).release().blockingFirst();
    }

    /**
     * Up to 100 tries, each sleeping 50 ms and advancing the main looper 50 ms. The test fails
     * with the message if the condition is still false at the end.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    private static FMService fm() {
        // Looked up by route on each call and cast to FMService.
        return (FMService) NavigationHelper.navigate("/fms/main");
    }

    /** Shows the activity the app started last (by route). */
    private static Activity started() throws Exception {
        // peekNextStartedActivity leaves the Intent queued while waiting; getNextStartedActivity
        // then takes it. The activity class is loaded from the Intent's component name and built
        // with that Intent, so it sees the route's extras.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    private static Activity open(String path, Bundle extras) throws Exception {
        // ARouter starts the route from a context; a throwaway FragmentActivity supplies it.
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build(path).with(extras).navigation(from);
        return started();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row `position` of a list, bound. */
    private static View row(RecyclerView list, int position) {
        // The holder is never attached to the list. The row is made and bound for the given
        // position only, so it shows the adapter's data whether or not that row is on screen.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The titles of a list's rows that have one. */
    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        // Rows with no R.id.title view are skipped. Each title is followed by ';', so a run of
        // consecutive titles can be matched as one string such as "A;B;".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = row(list, i).findViewById(R.id.title);
            if (title != null) titles.append(title.getText()).append(';');
        }
        return titles.toString();
    }

    private static RecyclerView listWith(View root, int id, int count) throws InterruptedException {
        // The list is looked up on every try because it may not exist yet. The wait is for at
        // least count items, not exactly count.
        waitFor(() -> {
            RecyclerView list = root.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= count;
        });
        return root.findViewById(id);
    }

    /** The player on album 301's second audio, as the provider opens it. */
    private static Activity player() throws Exception {
        // Audio 402's URL is given 180_000 ms (3 minutes) and a 10 ms preparation delay before the
        // player opens, so it prepares and plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(
                BASE + "static/fm/402.wav")), new ShadowMediaPlayer.MediaInfo(180_000, 10));
        // The player page this start opens is caught by started(). The wait then ends once the
        // page shows a title.
        fm().goFMLive("1", "301", "402", null);
        Activity player = started();
        waitFor(() -> text(player.getWindow().getDecorView(), R.id.fm_list_title).length() > 0);
        return player;
    }

    /** A page the provider names, shown as the app's tab host shows it. */
    private static View show(String fragment) {
        // The fragment is instantiated by class name through the host's FragmentFactory and
        // committed with commitNow, so its view exists when this returns. The content root is
        // returned for searching.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = host.getSupportFragmentManager().getFragmentFactory().instantiate(host.getClassLoader(), fragment);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host.findViewById(android.R.id.content);
    }

    /** The user's subscriptions to albums 301 and 302 (what fm/subscribe/album keeps). */
    private void subscribed() {
        // Each album's mark is removed before it is added, so repeated calls leave one
        // subscription per album rather than duplicates.
        for (String album : new String[]{"301", "302"}) {
            JsonObject mark = new JsonObject();
            mark.addProperty("key", "10001:" + album);
            mark.addProperty("uid", "10001");
            mark.addProperty("target", album);
            store.remove("fm_subscriptions", "key", "10001:" + album);
            store.add("fm_subscriptions", mark);
        }
    }

    @Test
    public void fmTabAndStationsFromTheProviderShowTheBackendsAudiosAndAlbums() throws Exception {
        FMService service = fm();
        subscribed(); // the stations page lists the albums through fm/album/list
        // the stations page: each album with its master and first audio
        RecyclerView stations = listWith(show(service.getBroadCastStationFragment()), R.id.base_refresh_list, 2);
        assertEquals("Master Lin", text(row(stations, 0), R.id.author_name));
        assertEquals("Aries this week", text(row(stations, 0), R.id.song_name));
        // A width above zero shows the view was laid out, not merely present.
        assertTrue("我的电台 shows", stations.getRootView().findViewById(R.id.vMyBs).getWidth() > 0);
        // the FM tab: its recommend page lists the recommended audios, 20 a page: the 21st comes at the list's end
        for (int i = 1; i <= 18; i++) {
            // With the three recommended titles checked below, these 18 make 21, one past a page
            // of 20. Extra 18 can therefore only appear after scrolling loads the next page.
            JsonObject extra = new JsonObject();
            extra.addProperty("id", String.valueOf(900 + i));
            extra.addProperty("album_id", "309");
            extra.addProperty("name", "Extra " + i);
            extra.addProperty("duration", 180);
            extra.addProperty("url", AUDIO_401);
            extra.addProperty("teacher_uid", "20001");
            store.add("fm_audios", extra);
        }
        View tab = show(service.getContentFragment());
        View pages = tab.findViewById(R.id.re_main_search_vp);
        // The recommend page is found among all the lists in the tab by its titles, not by a view
        // id.
        waitFor(() -> lists(pages).stream().anyMatch(l -> titles(l).contains("Aries this week;Taurus this week;The Fool;")));
        RecyclerView recommended = lists(pages).stream().filter(l -> titles(l).contains("The Fool;")).findFirst().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refresh header's finish stays 200 ms
        // Scrolling far past the end makes the list ask for its next page.
        recommended.scrollBy(0, 100_000);
        waitFor(() -> titles(recommended).contains("Extra 17;Extra 18;"));
        // The extras are removed so later tests see only the backend's usual audios.
        store.remove("fm_audios", "album_id", "309");
        // its hot page: a tab per content tag, the first tag's articles (album 301's audios)
        View hot = (View) tab.findViewById(R.id.tabLayout).getParent();
        waitFor(() -> lists(hot).stream().anyMatch(l -> l.getAdapter().getItemCount() == 2));
    }

    @Test
    public void hotTabsChosenTagIsDrawnOverItsPill() throws Exception {
        View tab = show(fm().getContentFragment());
        waitFor(() -> tab.findViewById(R.id.tabLayout) != null);
        View hot = (View) tab.findViewById(R.id.tabLayout).getParent();
        waitFor(() -> lists(hot).stream().anyMatch(l -> l.getAdapter().getItemCount() == 2));
        // first() searches depth-first, so these are the first pill and the first title view in
        // the hot page.
        View pill = first(hot, com.lanvovo.dashi.fm.main.tab.ServerListTitleIndicator.class);
        View chosen = first(hot, com.lanvovo.dashi.fm.main.tab.ServerListTitleTitleView.class);
        // below the views both lie in, the chosen tag's title comes after (is drawn over) the pill behind it
        View titleSide = chosen;
        while (!isUnder(pill, (View) titleSide.getParent())) titleSide = (View) titleSide.getParent();
        // titleSide climbs from the title to the child of the lowest ancestor that also holds the
        // pill; pillSide climbs to that same ancestor's child. A child with a later index is drawn
        // after, and so over, an earlier one.
        android.view.ViewGroup both = (android.view.ViewGroup) titleSide.getParent();
        View pillSide = pill;
        while (pillSide.getParent() != both) pillSide = (View) pillSide.getParent();
        assertTrue(both.indexOfChild(titleSide) > both.indexOfChild(pillSide));
    }

    /**
     * Walks up from v itself, so a view counts as under itself. It stops at the first parent that
     * is not a View.
     */
    private static boolean isUnder(View v, View ancestor) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == ancestor) return true;
        return false;
    }

    /** The first view of the type under a view. */
    private static View first(View v, Class<?> type) {
        // Checks v before its children and returns the first match depth-first, or null if none is
        // found.
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The lists (with an adapter) under a view. */
    private static java.util.List<RecyclerView> lists(View v) {
        // Includes v itself and recurses into every child, including the children of lists already
        // found.
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) out.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(lists(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void programmeTabWithADotBadgeDrawsTheDot() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A single tab with a SINGLE_DOT badge is bound to an empty ViewPager.
        com.lanvovo.dashi.fm.program.view.TabWithNumTextNavigator navigator = new com.lanvovo.dashi.fm.program.view.TabWithNumTextNavigator(host);
        navigator.bindViewPager(new androidx.viewpager.widget.ViewPager(host), java.util.Collections.singletonList(
                new com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel("节目", "programme", "1",
                        com.talvavan.lingjidashi.base.lib.view.tab.DotStyle.SINGLE_DOT)));
        net.lucode.hackware.magicindicator.MagicIndicator indicator = new net.lucode.hackware.magicindicator.MagicIndicator(host);
        indicator.setNavigator(navigator);
        // A height of 150 px and a full-width parent give the indicator room, so the idle that
        // follows lays out the badge.
        host.setContentView(indicator, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 150));
        shadowOf(Looper.getMainLooper()).idle();
        View dot = ((net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView) first(indicator,
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView.class)).getBadgeView();
        // A positive size shows the dot was laid out and drawn, not merely attached.
        assertTrue(dot.getWidth() > 0 && dot.getHeight() > 0);
    }

    @Test
    public void mastersFmCardTappedBeforeItsAudiosCameOpensNothing() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.lanvovo.dashi.service.fm.TeacherFMView card = new com.lanvovo.dashi.service.fm.TeacherFMView(host);
        // The card is fresh from its constructor with no data given to it. Its tap must start no
        // activity.
        card.findViewById(R.id.container).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void playerShowsTheAudioOfItsAlbum() throws Exception {
        View page = player().getWindow().getDecorView();
        // player() opened audio 402, so its own title, album and author are shown.
        assertEquals("Taurus this week", text(page, R.id.fm_list_title));
        assertEquals("Morning stars", text(page, R.id.fm_album_name));
        assertEquals("Master Lin", text(page, R.id.fm_author));
        waitFor(() -> text(page, R.id.fm_explain).length() > 0); // the lyric arrives after the title
        assertEquals("[00:00.00]Taurus this week", text(page, R.id.fm_explain)); // its lyric
        // played to its end, the album's next audio (round to its first) plays from its start (the whole 3 minutes)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(
                AUDIO_401)), new ShadowMediaPlayer.MediaInfo(180_000, 10));
        // 401's MediaInfo is registered before the current audio ends, so the next audio has a
        // duration to prepare with.
        PlayerController2 shared = (PlayerController2) fm().getPlayManager();
        waitFor(shared::isPlaying);
        // 181 seconds of looper time passes the 180-second audio. At 179 seconds into the next one
        // it must still be playing, which holds only if it started from 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        waitFor(() -> "Aries this week".equals(text(page, R.id.fm_list_title)) && shared.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179));
        assertTrue(shared.isPlaying());
    }

    @Test
    public void playerOpenedFromAnAudioListShowsTheSubscribedAlbumSubscribed() throws Exception {
        subscribed();
        // the audio stays preparing: the shadow player's audio ends at once, and an audio's end toggles the
        // album's subscription (FMControlUIHelper's onPlayCompleted)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(
                BASE + "static/fm/402.wav")), new ShadowMediaPlayer.MediaInfo(180_000, -1));
        Activity audios = Robolectric.buildActivity(com.lanvovo.dashi.fm.recommend.RecommendListActivity.class,
                new Intent().putExtra("key_type_id", "1")).setup().get(); // category 1: album 301's audios
        RecyclerView list = listWith(audios.getWindow().getDecorView(), R.id.rv, 2);
        // Row 1 of the list is audio 402, as the title check that follows shows.
        omc.tz.sxcmj.Touch.on(list.getChildAt(1));
        View page = started().getWindow().getDecorView();
        waitFor(() -> "Taurus this week".equals(text(page, R.id.fm_list_title)));
        // The button's text reflects the mark subscribed() stored for album 301.
        assertEquals("已订阅", text(page, R.id.fm_subscribe));
    }

    @Test
    public void playersTitleAlbumMasterAndButtonsEachHaveTheirOwnPlace() throws Exception {
        View page = player().getWindow().getDecorView();
        // the lyric (or its empty note) arrives after the title
        waitFor(() -> text(page, R.id.fm_explain).length() > 0);
        // A further 100 ms of looper time lets the views shown with the lyric settle before their
        // places are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] ids = {R.id.fm_list_title, R.id.fm_album_name, R.id.fm_author, R.id.fm_explain,
                R.id.fm_previous, R.id.fm_pause, R.id.fm_next, R.id.fm_audio_list};
        java.util.List<android.graphics.Rect> places = new java.util.ArrayList<>();
        // Each view's window rectangle must be non-empty and overlap none of those checked before
        // it, so every pair of the eight is compared once.
        for (int id : ids) {
            View v = page.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            android.graphics.Rect place = new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
            assertFalse(v.getResources().getResourceEntryName(id) + " has no size", place.isEmpty());
            for (android.graphics.Rect other : places) {
                assertFalse(v.getResources().getResourceEntryName(id) + " lies on another view", android.graphics.Rect.intersects(place, other));
            }
            places.add(place);
        }
    }

    @Test
    public void playersIconButtonsEachShowTheirArtAndWord() throws Exception {
        View page = player().getWindow().getDecorView();
        // Each pair is an icon and its label. The label's text must equal the icon's content
        // description.
        int[][] buttons = {{R.id.fm_back, R.id.fm_back_label}, {R.id.fm_share, R.id.fm_share_label},
                {R.id.fm_previous, R.id.fm_previous_label}, {R.id.fm_next, R.id.fm_next_label},
                {R.id.fm_reward, R.id.fm_reward_label}, {R.id.fm_commend, R.id.fm_commend_label}};
        for (int[] button : buttons) {
            String name = page.getResources().getResourceEntryName(button[0]);
            assertTrue(name + " draws nothing", ((android.widget.ImageView) page.findViewById(button[0])).getDrawable() != null);
            assertEquals(name + "'s word", page.findViewById(button[0]).getContentDescription(), text(page, button[1]));
        }
    }

    @Test
    public void playlistFromThePlayerListsTheAlbumsAudios() throws Exception {
        player().findViewById(R.id.fm_audio_list).performClick();
        RecyclerView list = listWith(started().getWindow().getDecorView(), R.id.fm_rv, 2);
        // Exactly 2: the playlist holds album 301's audios and nothing more.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Aries this week", text(row(list, 0), R.id.fm_list_live_name));
        assertEquals("Taurus this week", text(row(list, 1), R.id.fm_list_live_name));
    }

    @Test
    public void commentsAndRewardsFromThePlayer() throws Exception {
        // This test opens audio 401 itself rather than through player(), so it registers 401's
        // duration first.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(AUDIO_401)),
                new ShadowMediaPlayer.MediaInfo(180_000, 10));
        fm().goFMLive("1", "301", "401", null);
        Activity player = started();
        waitFor(() -> text(player.getWindow().getDecorView(), R.id.fm_list_title).length() > 0);
        // The reward count comes from the backend's data for audio 401.
        assertEquals("1", text(player.getWindow().getDecorView(), R.id.fm_reward_count)); // one reward so far
        player.findViewById(R.id.fm_commend).performClick();
        // The comment page opened from the player must list the comment the backend already holds
        // for the audio.
        RecyclerView comments = listWith(started().getWindow().getDecorView(), R.id.base_refresh_list, 1);
        assertEquals("Lovely programme", text(row(comments, 0), R.id.content));
        player.findViewById(R.id.fm_reward).performClick();
        Activity reward = started();
        RecyclerView tiers = listWith(reward.getWindow().getDecorView(), R.id.rv, 3);
        // Row 1, the second of at least three tiers, is priced 18.
        assertEquals("18", text(row(tiers, 1), R.id.price));
        assertTrue(text(reward.getWindow().getDecorView(), R.id.reward_people).startsWith("1"));
    }

    @Test
    public void commentSentFromTheCommentPageIsListedAndAnEmptyOneIsRefused() throws Exception {
        player().findViewById(R.id.fm_commend).performClick();
        Activity page = started();
        View root = page.getWindow().getDecorView();
        // The count is read from the store before sending, so comments left on audio 402 by
        // earlier tests do not matter.
        int before = store.where("fm_comments", "audio_id", "402").size();
        ((android.widget.EditText) root.findViewById(R.id.vInput)).setText("  ");
        // A whitespace-only comment is sent first. The store count checked below shows it was not
        // kept.
        root.findViewById(R.id.vSent).performClick();
        ((android.widget.EditText) root.findViewById(R.id.vInput)).setText("Taurus, so true");
        root.findViewById(R.id.vSent).performClick();
        RecyclerView comments = listWith(root, R.id.base_refresh_list, before + 1);
        assertEquals(before + 1, store.where("fm_comments", "audio_id", "402").size()); // the blank one was refused
        assertEquals("Taurus, so true", text(row(comments, before), R.id.content));
        // The input is emptied after a successful send.
        assertEquals("", ((TextView) root.findViewById(R.id.vInput)).getText().toString());
    }

    @Test
    public void playlistRowSwitchesThePlayersAudio() throws Exception {
        Activity player = player();
        player.findViewById(R.id.fm_audio_list).performClick();
        Activity playlist = started();
        RecyclerView list = listWith(playlist.getWindow().getDecorView(), R.id.fm_rv, 2);
        // Row 0 is audio 401. Clicking it on the playlist page must change the title of the player
        // page still open behind it.
        row(list, 0).performClick();
        waitFor(() -> "Aries this week".equals(text(player.getWindow().getDecorView(), R.id.fm_list_title)));
    }

    @Test
    public void tippingAHostEndsInAnUnpaidOrder() throws Exception {
        Bundle audio = new Bundle();
        audio.putString("key_audio_id", "401");
        audio.putString("key_teacher_id", "20001");
        Activity page = open("/fm/reward", audio);
        RecyclerView tiers = listWith(page.getWindow().getDecorView(), R.id.rv, 3);
        // Tapping the second tier must create an order for audio 401 with amount 18 that is not
        // yet paid.
        tiers.getChildAt(1).performClick();
        waitFor(() -> store.find("orders", "audio_id", "401") != null);
        JsonObject order = store.find("orders", "audio_id", "401");
        assertEquals("18", order.get("amount").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        // the pay sheet asks the tier's price
        Activity sheet = started();
        assertEquals(com.lanvovo.dashi.pay.internal.PayActivity.class, sheet.getClass());
        waitFor(() -> text(sheet.getWindow().getDecorView(), com.lanvovo.dashi.pay.R.id.total).contains("18"));
    }

    @Test
    public void favouriteFromThePlayerIsListedOnTheFavouritesPage() throws Exception {
        player().findViewById(R.id.fm_favorite).performClick();
        // Favouriting from the player stores a mark keyed by uid and audio, here 10001:402.
        waitFor(() -> store.find("fm_favorites", "key", "10001:402") != null);
        Activity page = open("/fm/favorite", new Bundle());
        RecyclerView list = listWith(page.getWindow().getDecorView(), R.id.base_refresh_list, 1);
        // The page lists every favourite the user has, which may include marks from earlier tests,
        // so the count is compared with the store rather than a fixed number.
        assertEquals(store.where("fm_favorites", "uid", "10001").size(), list.getAdapter().getItemCount());
        // tapping a favourite plays it (through the FM provider)
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        Activity player = started();
        // The last favourite's tap must open the player page and show a title.
        waitFor(() -> text(player.getWindow().getDecorView(), R.id.fm_list_title).length() > 0);
    }

    @Test
    public void playerHandsTheBackendsAudioToTheProvidersSharedPlayer() throws Exception {
        Activity player = player();
        PlayerController2 shared = (PlayerController2) fm().getPlayManager(); // what background playback runs on
        // The activity's player and the provider's play manager must be the very same object.
        assertSame(EmitterApis.getPlayer(player), shared);
        String source = AudioPlayerProvider.getInstance(player).getUrl(shared.getDataSource());
        // The prefix accepts either of album 301's audios, 401 or 402.
        assertTrue(source, source.startsWith(BASE + "static/fm/40")); // the backend's URL of the album's audio
    }

    @Test
    public void recordingPlayedThroughTheProviderStopsOnStopAudio() throws Exception {
        java.io.File recording = java.io.File.createTempFile("recording", ".wav");
        // A temp file gives a real local path, which is removed when the JVM exits.
        recording.deleteOnExit();
        // A MediaInfo provider answers every data source, the temp file's path included, with 3
        // minutes and a 10 ms preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 10));
        fm().playAudio(Robolectric.buildActivity(FragmentActivity.class).setup().get(), recording.getPath());
        PlayerController2 shared = (PlayerController2) fm().getPlayManager();
        waitFor(shared::isPlaying);
        // After stopAudio the shared player must no longer report playing.
        fm().stopAudio();
        assertFalse(shared.isPlaying());
    }

    @Test
    public void albumPageListsItsProgrammesAndATouchedOnePlaysInThePlayer() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(
                BASE + "static/fm/402.wav")), new ShadowMediaPlayer.MediaInfo(180_000, 10));
        // Opens album 301's page through the provider; started() catches it.
        fm().enterAlbum("301");
        View page = started().getWindow().getDecorView();
        RecyclerView shows = listWith(page, R.id.base_refresh_list, 2); // its first tab, 节目
        assertEquals("Aries this week", text(row(shows, 0), R.id.title));
        shadowOf(Looper.getMainLooper()).idle();
        omc.tz.sxcmj.Touch.on(shows.getChildAt(1)); // Taurus this week
        Activity player = started();
        waitFor(() -> "Taurus this week".equals(text(player.getWindow().getDecorView(), R.id.fm_list_title)));
        PlayerController2 shared = (PlayerController2) fm().getPlayManager(); // the app's one player plays it
        // getUrl maps the shared player's data source back to its URL, which must be 402's.
        assertEquals(BASE + "static/fm/402.wav", AudioPlayerProvider.getInstance(player).getUrl(shared.getDataSource()));
        // played to its end, the next programme follows; touched on the album page, it plays in the player
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(
                AUDIO_401)), new ShadowMediaPlayer.MediaInfo(180_000, 10));
        waitFor(shared::isPlaying);
        // 181 seconds passes the 180-second audio, so the next programme, 401, follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        waitFor(() -> "Aries this week".equals(text(player.getWindow().getDecorView(), R.id.fm_list_title)));
        player.onBackPressed(); // back on the album page
        omc.tz.sxcmj.Touch.on(shows.getChildAt(0)); // Aries this week
        Activity next = started();
        waitFor(() -> "Aries this week".equals(text(next.getWindow().getDecorView(), R.id.fm_list_title)) && shared.isPlaying());
        // After going back and touching the first row, the shared player must play 401's URL.
        assertEquals(AUDIO_401, AudioPlayerProvider.getInstance(player).getUrl(shared.getDataSource()));
    }

    @Test
    public void classifiedPageHasATabPerCategoryWithItsAudios() throws Exception {
        View page = open("/fm/classified", new Bundle()).getWindow().getDecorView();
        // Waits for the first category's tab to list its audios.
        RecyclerView first = listWith(page, R.id.rv, 2);
        assertEquals(2, first.getAdapter().getItemCount()); // category 1: album 301's audios
    }

    @Test
    public void coursesAndMyCourses() throws Exception {
        RecyclerView courses = listWith(open("/fm/course", new Bundle()).getWindow().getDecorView(), R.id.base_refresh_list, 1);
        assertEquals("BaZi basics", text(row(courses, 0), R.id.title));
        // A course is added directly to common_classes for user 10001, and /fm/my_course must list
        // it.
        JsonObject mine = new JsonObject();
        mine.addProperty("id", "802");
        mine.addProperty("uid", "10001");
        mine.addProperty("course_id", "802");
        mine.addProperty("title", "Tarot for starters");
        store.add("common_classes", mine);
        RecyclerView my = listWith(open("/fm/my_course", new Bundle()).getWindow().getDecorView(), R.id.base_refresh_list, 1);
        // Exactly 1 holds only while user 10001 has no other rows in common_classes.
        assertEquals(1, my.getAdapter().getItemCount());
        assertEquals("Tarot for starters", text(row(my, 0), R.id.title));
    }

    @Test
    public void myStationAndSubscriptionsListTheAlbums() throws Exception {
        subscribed();
        // The provider opens the user's station page; started() catches it.
        fm().enterMyBroadCastStation();
        RecyclerView station = listWith(started().getWindow().getDecorView(), R.id.base_refresh_list, 2);
        assertEquals("Morning stars", text(row(station, 0), R.id.album_name));
        assertEquals("Master Zhou", text(row(station, 1), R.id.author_name));
        // Removing album 301's subscription leaves album 302 as the only one subscribed.
        store.remove("fm_subscriptions", "key", "10001:301");
        Activity subs = open("/fm/my_subscribe_broadcast_station", new Bundle());
        RecyclerView subscribed = listWith(subs.getWindow().getDecorView(), R.id.base_refresh_list, 2);
        assertEquals(2, subscribed.getAdapter().getItemCount()); // its header and the one album still subscribed
        assertEquals("Tarot talks", text(row(subscribed, 1), R.id.album_name));
    }

    @Test
    public void videoPlayerTakesItsUrl() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("url", "http://127.0.0.1:17080/static/fm/video.mp4");
        Activity page = open("/fm/video_player", extras);
        shadowOf(Looper.getMainLooper()).idle();
        // The VideoView is found depth-first under the decor view.
        VideoView video = findVideo(page.getWindow().getDecorView());
        // Robolectric has no video surface: the page goes as far as handing the URL to its VideoView
        assertEquals("http://127.0.0.1:17080/static/fm/video.mp4", shadowOf(video).getVideoURIString());
    }

    private static VideoView findVideo(View v) {
        // Checks v before its children and returns the first VideoView depth-first, or null if
        // none is found.
        if (v instanceof VideoView) return (VideoView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                VideoView found = findVideo(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pagesWithoutTheirDataCloseOrShowTheError() throws Exception {
        // the playlist opened without the player's album closes
        assertTrue(open("/fm/list", new Bundle()).isFinishing());
        // an unknown audio's rewards and an unknown album's programmes: the backend refuses, the page says so
        Bundle audio = new Bundle();
        // Audio 999 is unknown to the backend, so the reward page's request is refused.
        audio.putString("key_audio_id", "999");
        StatusView rewards = open("/fm/reward", audio).findViewById(R.id.base_state_container);
        // The wait ends once the status view reports STATUS_ERROR.
        waitFor(() -> rewards.getViewStatus() == StatusView.STATUS_ERROR);
        fm().enterAlbum("999");
        StatusView album = started().findViewById(R.id.base_state_container);
        waitFor(() -> album.getViewStatus() == StatusView.STATUS_ERROR);
        // Checked again after the wait: the album page has not moved on to showing content.
        assertFalse(album.getViewStatus() == StatusView.STATUS_CONTENT);
    }
}
