/*
 * Runs the base activity, list fragment, router navigation and shared dialogs under Robolectric.
 * ListPage inflates the shared top-bar container layout and loads NamesFragment into
 * base_container. NamesFragment counts loadData calls and exposes its page, items and load-more
 * hook to the tests. The tests feed responses built by page() straight into handleListResponse, so
 * paging is checked with no network. initRouter seeds ARouter's scan cache before each test so
 * that init can start on the JVM, and the dialog tests show each dialog, find its views by id and
 * drive its public calls.
 */
package com.talvavan.lingjidashi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.google.gson.Gson;
import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.route.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.utils.download.DownloadProgressDialog;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog3;
import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog;
import com.talvavan.lingjidashi.base.lib.view.voice.VoiceRecordDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The base screens pages extend (an activity with the shared top-bar container layout hosting a
 * list fragment, and the list fragment's paging rule) and the base dialogs the modules open.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /** A page like the modules' list pages: top bar, list fragment loaded into base_container. */
    public static class ListPage extends BaseLingJiActivity {
        @Override
        public int getLayoutId() {
            return R.layout.base_container_with_topbar;
        }

        @Override
        public void onBindView(View view) {
            TopBar topBar = view.findViewById(R.id.top_bar);
            topBar.setTitle(R.string.base_share_title);
            topBar.getBackView().setOnClickListener(v -> finish());
            // Loads the fragment only when none is found already, so the page never hosts two.
            if (findFragment(NamesFragment.class) == null) {
                loadRoot(R.id.base_container, new NamesFragment());
            }
        }

        /**
         * Nothing is fetched at page level, because the fragment does its own loading.
         */
        @Override
        public void onLoadData() {
        }
    }

    public static class NamesFragment extends BaseRvFragment {
        /**
         * Counts loadData calls. The tests read it to tell whether a request would have been made.
         */
        int loads;

        @Override
        protected void bindAdapter(@NonNull RAdapter adapter) {
            adapter.register(String.class, new ListKitTest.NameBinder());
        }

        @Override
        protected void loadData() {
            // Only counted: the tests deliver the responses themselves through handleListResponse.
            loads++;
        }

        int page() {
            // currentPage is the base fragment's page index, read after each response.
            return currentPage;
        }

        List<?> shown() {
            return adapter.getItems();
        }

        void loadMore() {
            // Calls the base class's load-more handler the way a pull-up on its refresh layout
            // would.
            onLoadMore(refreshLayout);
        }
    }

    /**
     * ARouter finds its route groups by scanning the APK's dex files, which a JVM host has not got;
     * its cache of the scan (empty here, for this app version) lets it start without one.
     */
    @Before
    public void initRouter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // The version name and code stored with the empty route set mark the cache as belonging to
        // this install. commit writes synchronously, so nothing is still pending when init runs.
        app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<String>())
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit();
        ARouter.init(app);
    }

    /**
     * Wraps names in a code-200 HttpModel whose pager Gson fills from the JSON keys page and
     * total_page. For example, page(2, 2, "c") is page 2 of 2 holding one item.
     */
    private static HttpModel<HttpListModel<String>> page(int page, int totalPages, String... names) {
        HttpListModel<String> list = new HttpListModel<>();
        list.setList(Arrays.asList(names));
        list.setPager(new Gson().fromJson("{\"page\":" + page + ",\"total_page\":" + totalPages + "}", Pager.class));
        return new HttpModel<>(200, "", list);
    }

    private static NamesFragment open(ListPage activity) {
        // Idling runs the pending fragment transaction, so findFragment can see the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        NamesFragment fragment = activity.findFragment(NamesFragment.class);
        assertNotNull(fragment);
        return fragment;
    }

    @Test
    public void listPageShowsTopBarAndLoadsItsFirstPage() {
        ListPage activity = Robolectric.buildActivity(ListPage.class).setup().get();
        TopBar topBar = activity.findViewById(R.id.top_bar);
        assertEquals(activity.getString(R.string.base_share_title), topBar.getTitleView().getText().toString());

        NamesFragment fragment = open(activity);
        // Creating the fragment made exactly one load request.
        assertEquals(1, fragment.loads);
        // Page 1 of 2 with two names gives the adapter two rows.
        fragment.handleListResponse(page(1, 2, "a", "b"));
        assertEquals(2, fragment.shown().size());

        topBar.getBackView().performClick();
        // The listener set in onBindView finishes the page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadMoreStopsAfterTheLastPageAndRetriesAFailedPage() {
        NamesFragment fragment = open(Robolectric.buildActivity(ListPage.class).setup().get());
        fragment.handleListResponse(page(1, 2, "a", "b"));

        // a failed second page is asked for again on the next load-more
        fragment.loadMore();
        // Load-more after page 1 of 2 asks for page 2, so loads becomes 2.
        assertEquals(2, fragment.loads);
        fragment.handleListResponse(new HttpModel<>(500, "error", null));
        // A failed response leaves the page at 1, so the next load-more asks for page 2 again.
        assertEquals(1, fragment.page());

        fragment.loadMore();
        // The retry brings loads to 3. Page 2 of 2 then appends c after a and b.
        assertEquals(3, fragment.loads);
        fragment.handleListResponse(page(2, 2, "c"));
        assertEquals(Arrays.asList("a", "b", "c"), fragment.shown());

        // past the last page no request is made
        fragment.loadMore();
        // Once the page equals the total pages, load-more makes no call and loads stays 3.
        assertEquals(3, fragment.loads);
    }

    @Test
    public void routeWithAnimationsStartsFromThePageOnTopWhichPlaysThem() throws Exception {
        ListPage page = Robolectric.buildActivity(ListPage.class).setup().get();
        // the page showing, as the activity callbacks record it
        ActivityTracker.getInstance().onActivityCreated(page);
        // Registers ListPage under a route group at run time, because the empty scan cache
        // supplies no routes.
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/basetest/list",
                RouteMeta.build(RouteType.ACTIVITY, ListPage.class, "/basetest/list", "basetest", 0, 0)));
        // The pending animations are applied through the tracked top activity, so both the started
        // intent and the animations are recorded on page.
        RouterNavigator.navigateWithTransitionNoCallback("/basetest/list",
                R.anim.base_slide_bottom_up, R.anim.base_slide_bottom_down, new Bundle());
        // Polls up to 250 times at 20 ms each, about 5 s, idling the main looper each time,
        // because the start arrives asynchronously.
        for (int i = 0; i < 250 && shadowOf(page).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNextStartedActivity consumes the intent that peek only inspected.
        assertNotNull(shadowOf(page).getNextStartedActivity());
        assertEquals(R.anim.base_slide_bottom_up, shadowOf(page).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.base_slide_bottom_down, shadowOf(page).getPendingTransitionExitAnimationResourceId());
        // The tracker is shared, so page is removed to keep it from staying recorded as the top
        // activity after this test.
        ActivityTracker.getInstance().onActivityDestroyed(page);
    }

    @Test
    public void confirmDialogClosesAndReportsTheConfirm() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity, activity);
        AtomicInteger confirms = new AtomicInteger();
        // The cast fixes which listener type the method reference becomes.
        dialog.setOnConfirmListener((ConfirmDialog.OnConfirmListener) confirms::incrementAndGet);
        dialog.show();
        // Content is set after show, so it must update a view that is already displayed.
        dialog.setContent("去设置");

        // The view with id cancel carries the content text, and clicking it counts as a confirm
        // and closes the dialog.
        TextView button = dialog.findViewById(R.id.cancel);
        assertEquals("去设置", button.getText().toString());
        button.performClick();
        assertEquals(1, confirms.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void twoButtonConfirmDialogShowsItsTextsAndButtonsApart() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfirmDialog2 dialog = new ConfirmDialog2(activity, activity);
        dialog.setTitleText("标题").setMessageText("内容");
        dialog.show();
        // Idling lays out the dialog, so the sizes and edges read below are real.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = dialog.findViewById(R.id.title);
        TextView content = dialog.findViewById(R.id.content);
        TextView left = dialog.findViewById(R.id.left);
        TextView right = dialog.findViewById(R.id.right);
        assertEquals(activity.getString(R.string.base_cancel), left.getText().toString());
        assertEquals(activity.getString(R.string.base_confirm), right.getText().toString());
        // Layout is checked by edges: title above content, content above the buttons, and the left
        // button ending before the right one at the same top. Non-zero sizes keep collapsed views
        // from passing trivially.
        assertTrue("title above content", title.getHeight() > 0 && title.getBottom() <= content.getTop());
        assertTrue("buttons below content", content.getHeight() > 0 && content.getBottom() <= left.getTop());
        assertTrue("buttons side by side", left.getWidth() > 0 && left.getRight() <= right.getLeft() && left.getTop() == right.getTop());
        dialog.dismiss();
    }

    @Test
    public void confirmDialog3ShowsTheTitleSetLast() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfirmDialog3 dialog = new ConfirmDialog3(activity, activity);
        // The title is set last, after content and confirm text, and must still be shown.
        dialog.setContent("内容");
        dialog.setConfirmText("确定");
        dialog.setTitleText("标题");
        dialog.show();
        TextView title = dialog.findViewById(R.id.title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("标题", title.getText().toString());
        dialog.dismiss();
    }

    @Test
    public void theShareSheetsSaveEntryNamesNoPlatform() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareDialog.ShareParams params = new ShareDialog.ShareParams();
        // With save on, the sheet lists five entries and save is the fifth, at index 4.
        params.setSave(true);
        List<ShareDialog.ShareItem> picked = new ArrayList<>();
        new ShareDialog(activity, activity).showShare(params).subscribe(picked::add);
        // The sheet is the dialog Robolectric saw shown last.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.action_list);
        assertEquals(5, list.getAdapter().getItemCount());
        // Row 4 is created and bound by hand instead of waiting for the list's layout.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(4));
        list.getAdapter().bindViewHolder(row, 4);
        row.itemView.performClick();
        assertEquals(activity.getString(R.string.base_share_platform_save), picked.get(0).getTitle());
        // The picked save entry has a title but no platform.
        assertNull(picked.get(0).getPlatform());
    }

    @Test
    public void voiceDialogShowsTheCancelStateOnlyWhileTheFingerIsInTheCancelZone() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VoiceRecordDialog dialog = new VoiceRecordDialog(activity);
        TextView text = dialog.findViewById(R.id.state_text);
        ImageView image = dialog.findViewById(R.id.state_image);
        // While recording, the finish hint shows beside an animated image.
        dialog.showRecording();
        assertEquals(activity.getString(R.string.base_voice_dialog_up_finish), text.getText().toString());
        assertTrue(image.getDrawable() instanceof AnimationDrawable);

        // In the cancel zone the text gains a background and the image stops being an animation.
        dialog.enterUpCancel();
        assertEquals(activity.getString(R.string.base_voice_dialog_up_cancel), text.getText().toString());
        assertNotNull(text.getBackground());
        assertFalse(image.getDrawable() instanceof AnimationDrawable);

        // Leaving the zone restores the recording state, which includes removing the text
        // background.
        dialog.exitUpCancel();
        assertEquals(activity.getString(R.string.base_voice_dialog_up_finish), text.getText().toString());
        assertNull(text.getBackground());
        assertTrue(image.getDrawable() instanceof AnimationDrawable);
        dialog.dismiss();
    }

    @Test
    public void downloadDialogFollowsTheProgressAndClosesWhenDone() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadProgressDialog dialog = new DownloadProgressDialog(activity, activity);
        dialog.show();
        ProgressBar bar = dialog.findViewById(R.id.progress_bar);
        TextView title = dialog.findViewById(R.id.title);

        dialog.updateProgress(40);
        assertEquals(40, bar.getProgress());
        // The title ends with the percentage, so 40 shows as 40%.
        assertTrue(title.getText().toString().endsWith("40%"));

        dialog.updateProgress(100);
        assertEquals(100, bar.getProgress());
        // Reaching 100 closes the dialog without a dismiss call.
        assertFalse(dialog.isShowing());
    }
}
