/*
 * Robolectric tests of the recommend module's search, talking to the local backend server and the
 * app's Room database. They cover user search through SearchClient and its callback, keyword
 * history saved through saveTag, and the search page and user search page as a user drives them.
 * With no main-loop helper, each test polls inline up to 200 rounds of a 50 ms real sleep plus 50
 * ms of main-looper time. rowsOf, searchPageShown, usersFound and offeredTags read the pages'
 * MultiTypeAdapter items or walk the view tree. Tests that need the backend start it themselves,
 * since there is no shared setup.
 */
package com.lanvovo.dashi.recommend.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.recommend.search.model.FmListModel;
import com.lanvovo.dashi.recommend.search.model.SearchUserResultModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.backend.BackendServer;
import omc.tz.sxcmj.WorkInFlight;

/** The user search goes through the recommend module's client to the backend stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class RecommendSearchTest {

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    @Test
    public void userSearchFindsTheMastersNamed() throws Exception {
        // No login is set here; this test only needs the server running.
        BackendServer.ensureStarted();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchClient client = new SearchClient(activity);
        @SuppressWarnings("unchecked")
        HttpModel<SearchUserResultModel>[] result = new HttpModel[1];
        client.setFmUserCallback(new SearchClient.FmUserCallback() {
            // The FM result is not part of this check and is ignored.
            @Override
            public void onFmResult(HttpModel<FmListModel> model) {
            }

            @Override
            public void onUserResult(HttpModel<SearchUserResultModel> model) {
                result[0] = model;
            }
        });

        // Searches for Master on page 1; the answer comes back through onUserResult.
        client.requestSearchUser("search", "Master", 1);
        // Loops until the callback has stored a result or 200 rounds, about 10 s, have passed.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertNotNull(result[0]);
        assertEquals(3, result[0].getData().getList().size());
        // Takes the first six characters, the length of Master, so a shorter nickname would throw
        // rather than fail the comparison.
        assertEquals("Master", result[0].getData().getList().get(0).getNickname().substring(0, 6));
    }

    @Test
    public void aKeywordSearchedForTheFirstTimeIsKeptInTheSearchHistory() throws Exception {
        // Saving a tag touches only the local database, so the backend is not started.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel searched = new com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel();
        searched.setKeyword("Tarot for beginners");
        new SearchClient(activity).saveTag(searched);
        java.util.List<String> history = new java.util.ArrayList<>();
        // Re-reads every saved tag each round. The list is cleared first, so it always reflects
        // the latest read.
        for (int i = 0; i < 200 && !history.contains("Tarot for beginners"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            history.clear();
            for (com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel tag
                    : com.lanvovo.dashi.service.LingDataBase.getDatabase().getSearchTagDao().getAllTags().blockingGet()) {
                history.add(tag.getKeyword());
            }
        }
        assertTrue("the keyword is in the history " + history, history.contains("Tarot for beginners"));
    }

    private static java.util.List<?> rowsOf(android.app.Activity page) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        // Loops until the list exists and its adapter holds at least one item, or 200 rounds pass.
        for (int i = 0; i < 200 && ((list[0] = page.findViewById(com.lanvovo.dashi.recommend.R.id.base_refresh_list)) == null
                || list[0].getAdapter() == null || list[0].getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The adapter is cast to MultiTypeAdapter, whose item objects are the models the tests
        // look for.
        return ((me.drakeet.multitype.MultiTypeAdapter) list[0].getAdapter()).getItems();
    }

    /**
     * The search page once its first page (hot tags, history) has come, as a user sees it before typing: that
     * page replaces the whole list when it comes, so a search answered before it would be overwritten.
     */
    private static android.app.Activity searchPageShown() throws InterruptedException {
        android.app.Activity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        boolean shown = false;
        // Each round runs more looper time and re-reads rows, which rowsOf may itself wait for,
        // until a HotSearchModel row appears.
        for (int i = 0; i < 200 && !shown; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Object o : rowsOf(page)) {
                shown |= o instanceof com.lanvovo.dashi.recommend.search.model.HotSearchModel;
            }
        }
        assertTrue("the search page shows the hot tags", shown);
        return page;
    }

    @Test
    public void searchPageShowsTheUsersFoundForTheKeyword() throws Exception {
        BackendServer.ensureStarted();
        android.app.Activity page = searchPageShown();
        ((android.widget.EditText) page.findViewById(com.lanvovo.dashi.recommend.R.id.base_search_text)).setText("Master Zhou");
        page.findViewById(com.lanvovo.dashi.recommend.R.id.base_search_search).performClick();
        com.lanvovo.dashi.recommend.search.model.UserListModel users = null;
        // Keeps polling until a UserListModel row shows among the page's items.
        for (int i = 0; i < 200 && users == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Object o : rowsOf(page)) {
                if (o instanceof com.lanvovo.dashi.recommend.search.model.UserListModel) users = (com.lanvovo.dashi.recommend.search.model.UserListModel) o;
            }
        }
        assertNotNull("the found users are listed", users);
    }

    private static java.util.List<String> usersFound(String keyword) throws InterruptedException {
        android.content.Intent intent = new android.content.Intent().putExtra("search_keyword", keyword);
        android.app.Activity page = Robolectric.buildActivity(SearchUserActivity.class, intent).setup().get();
        com.talvavan.lingjidashi.base.lib.view.StatusView state = page.findViewById(com.lanvovo.dashi.recommend.R.id.base_state_container);
        java.util.List<String> names = new java.util.ArrayList<>();
        // Stops once names were found or the status view reports empty, so an unknown name ends
        // quickly instead of running all 200 rounds.
        for (int i = 0; i < 200 && names.isEmpty() && state.getViewStatus() != com.talvavan.lingjidashi.base.lib.view.StatusView.STATUS_EMPTY; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            androidx.recyclerview.widget.RecyclerView list = page.findViewById(com.lanvovo.dashi.recommend.R.id.base_refresh_list);
            // The list is looked up again each round, and user rows are picked out by their model
            // type.
            for (Object o : ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems()) {
                if (o instanceof com.lanvovo.dashi.recommend.search.model.UserResultModel) {
                    names.add(((com.lanvovo.dashi.recommend.search.model.UserResultModel) o).getNickname());
                }
            }
            // Whenever names are found, the list must have been laid out with a real height.
            if (!names.isEmpty()) org.junit.Assert.assertTrue("the rows have room", list.getHeight() > 0);
        }
        return names;
    }

    @Test
    public void userSearchPageListsTheUsersNamedAndNoneForAnUnknownName() throws Exception {
        BackendServer.ensureStarted();
        // The keyword h must yield these two masters in this order, and Nobody none at all.
        assertEquals(java.util.Arrays.asList("Master Zhou", "Master Chen"), usersFound("h"));
        assertEquals(java.util.Collections.emptyList(), usersFound("Nobody"));
    }

    /** The tags a list of the page offers (the no-result page's recommended tags). */
    private static java.util.List<String> offeredTags(android.view.View view) {
        java.util.List<String> tags = new java.util.ArrayList<>();
        if (view instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() instanceof me.drakeet.multitype.MultiTypeAdapter) {
            for (Object o : ((me.drakeet.multitype.MultiTypeAdapter) ((androidx.recyclerview.widget.RecyclerView) view).getAdapter()).getItems()) {
                if (o instanceof com.lanvovo.dashi.recommend.search.model.RecommendSearchModel) {
                    for (com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel tag
                            : ((com.lanvovo.dashi.recommend.search.model.RecommendSearchModel) o).getTags()) {
                        tags.add(tag.getKeyword());
                    }
                }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                tags.addAll(offeredTags(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return tags;
    }

    @Test
    public void aSearchWithNoResultSaysSoAndOffersTheBackendsTags() throws Exception {
        BackendServer.ensureStarted();
        android.app.Activity page = searchPageShown();
        ((android.widget.EditText) page.findViewById(com.lanvovo.dashi.recommend.R.id.base_search_text)).setText("Nobody");
        page.findViewById(com.lanvovo.dashi.recommend.R.id.base_search_search).performClick();
        // Starts empty and is replaced by a new result each round until some tags appear.
        java.util.List<String> tags = java.util.Collections.emptyList();
        for (int i = 0; i < 200 && tags.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            tags = offeredTags(page.getWindow().getDecorView());
        }
        // The backend's recommended tags must appear in exactly this order.
        assertEquals(java.util.Arrays.asList("Tarot", "Astrology", "Love"), tags);
        java.util.ArrayList<android.view.View> said = new java.util.ArrayList<>();
        // Exactly one view may carry the no-result text, and it must be shown.
        page.getWindow().getDecorView().findViewsWithText(said,
                page.getString(com.lanvovo.dashi.recommend.R.string.recommend_search_none_result), android.view.View.FIND_VIEWS_WITH_TEXT);
        org.junit.Assert.assertTrue("the page says there was no result", said.size() == 1 && said.get(0).isShown());
        // the search box sits above the list
        int[] box = new int[2];
        int[] list = new int[2];
        page.findViewById(com.lanvovo.dashi.recommend.R.id.base_search_text).getLocationInWindow(box);
        page.findViewById(com.lanvovo.dashi.recommend.R.id.base_refresh_list).getLocationInWindow(list);
        // Window coordinates are compared, so the box's bottom edge must be at or above the list's
        // top edge.
        org.junit.Assert.assertTrue(box[1] + page.findViewById(com.lanvovo.dashi.recommend.R.id.base_search_text).getHeight() <= list[1]);
    }
}
