/*
 * Opens a master's fans-group dialog and the fans-group list against data served by BackendServer,
 * checking titles, member counts and the join footer, and also checks that the entry service
 * resolves by its route. open builds a host activity and attaches FansGroupFragment with a
 * not-joined group fg1 and callbacks that do nothing. It shows the fragment and drains the looper,
 * so its view exists when the test reads it. waitFor here never asserts: it waits a given number
 * of 50 ms rounds, so each test states its own expectation afterwards.
 */
package com.lanvovo.dashi.association_enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import omc.tz.sxcmj.WorkInFlight;

/** The fans-group entry: a master's group dialog shows what the backend stand-in holds for that master. */
@RunWith(RobolectricTestRunner.class)
public class FansGroupEntryTest {

    @BeforeClass
    public static void backend() {
        // Started once before any test in the class, so the dialog's and list's requests have a
        // server to reach.
        BackendServer.ensureStarted();
    }

    private static FansGroupFragment open(String teacherUid) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupInfo group = new GroupInfo();
        group.setId("fg1");
        // The group is marked not joined (0). This is the state in which the first test expects
        // the join footer to be visible.
        group.setIsJoin(0);
        FansGroupFragment fragment = new FansGroupFragment().setData(new FansGroupFragment.FansGroupCallback() {
            @Override
            public void onRewardJoin(IMUserRewardCoinModel value) {
            }

            @Override
            public void onActionSelected(ActionModel action) {
            }

            @Override
            public void onDismissRequest() {
            }
        }, group, teacherUid, "test", FansGroupTracker.TYPE_USER);
        // show commits the dialog transaction asynchronously. The idle that follows runs it, so
        // requireView works as soon as open returns.
        fragment.show(activity.getSupportFragmentManager(), "fans_group");
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Drains the main looper every 50 ms for at most rounds rounds, stopping early once done is
     * true. Nothing is asserted, so a condition that never holds simply costs rounds × 50 ms.
     */
    private static void waitFor(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    @Test
    public void masterGroupShowsItsTitleMembersAndJoinFooter() throws Exception {
        FansGroupFragment fragment = open("20001");
        View root = fragment.requireView();
        TextView title = root.findViewById(R.id.header_fans_group_right_title);
        waitFor(() -> title.getText().length() > 0, 100);
        // Both expected texts are formatted from the app's string resources. Only the master's
        // name and the count of 1 come from the server data.
        assertEquals(fragment.getString(R.string.live_fans_group_title, "Master Lin"), title.getText().toString());
        assertEquals(fragment.getString(R.string.live_fans_group_fans_count, 1), ((TextView) root.findViewById(R.id.fans_count)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.live_fans_group_right_footer).getVisibility());
    }

    @Test
    public void masterWithoutGroupShowsTheErrorState() throws Exception {
        FansGroupFragment fragment = open("no-such-master");
        View root = fragment.requireView();
        // With a condition that is always false, the loop becomes a fixed wait of 20 rounds, about
        // one second. This gives the failed lookup time to come back before the empty title and
        // hidden footer are checked.
        waitFor(() -> false, 20);
        assertEquals(0, ((TextView) root.findViewById(R.id.header_fans_group_right_title)).getText().length());
        assertTrue(root.findViewById(R.id.live_fans_group_right_footer).getVisibility() != View.VISIBLE);
    }

    @Test
    public void fansGroupListShowsTheMastersGroups() throws Exception {
        android.content.Intent intent = new android.content.Intent().putExtra("uid", "20001");
        FansGroupListActivity activity = Robolectric.buildActivity(FansGroupListActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 100);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying the list out at a 1080×1920 size makes the RecyclerView create its
        // first child, so the row's title can be read from getChildAt(0).
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Master Lin's fans", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void entryServiceIsFoundByItsRoute() {
        // The route must resolve to the concrete AssociationEnterServiceImpl, which confirms the
        // provider is registered under this path.
        Object service = com.talvavan.lingjidashi.base.lib.router.NavigationHelper.navigate("/associations_enter/main");
        assertTrue(service instanceof AssociationEnterServiceImpl);
    }
}
