/*
 * Shows suggested teachers between a change-title row and a confirm row, lets the user follow
 * them, then closes with a result. FollowClient is created in onCreate and reports both the loaded
 * list and follow success back to this fragment. onLoadData builds the adapter over the shared
 * items list and starts the first load. A non-empty load rebuilds items in place, and closing goes
 * through closeWithResult.
 */
package com.lanvovo.dashi.topic.follow.teacherlist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.follow.FollowClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class TeacherListFragment extends BaseLingJiFragment implements FollowClient.FollowerListCallback, OnRefreshListener {
    private static final String TAG = "TeacherListFragment";
    private FollowClient followClient;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusView statusView;
    /**
     * Shared with the adapter through setItems, so it is changed in place and never replaced.
     */
    private Items items = new Items();
    private RAdapter adapter;
    /**
     * Holds the time of the last non-empty load in milliseconds; 0 means none yet, so the first
     * refresh always loads.
     */
    private long lastRefreshTime = 0;

    public static TeacherListFragment newInstance() {
        return new TeacherListFragment();
    }

    /**
     * Called from the change-title row, and it simply repeats the load.
     */
    private void refreshTeachers() {
        loadTeachers();
    }

    private void loadTeachers() {
        followClient.loadFollowers(TAG, 15);
    }

    /**
     * Rebuilds the rows in a fixed order: the title row, one row per user, then the confirm row.
     * With 3 users, items holds 5 entries.
     */
    private void showTeachers(List<User> model) {
        items.clear();
        items.add(new TeacherChangeTitleItem());
        items.addAll(model);
        items.add(new TeacherConfirmItem());
        adapter.notifyDataSetChanged();
        statusView.showContent();
    }

    /**
     * Collects the ids of listed users not yet followed. For example, if A is followed and B and C
     * are not, it sends [B, C]. Success comes back through the finish callback set in onCreate.
     */
    private void followTeachers() {
        List<String> followIds = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof User) {
                User user = (User) item;
                if (!user.isFollow()) {
                    followIds.add(user.getId());
                }
            }
        }
        if (followIds.isEmpty()) {
            // every teacher is already followed
            closeWithResult();
        } else {
            followClient.follow(TAG, followIds, null);
        }
    }

    private void closeWithResult() {
        setFragmentResult(-1, null);
        pop();
    }

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            statusView.showLoading();
            loadTeachers();
        }
    };

    private void initViews(View view) {
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        // Pull-to-refresh and load-more are both off, so onRefresh runs only when a refresh is
        // started from code.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        statusView = view.findViewById(R.id.base_state_container);
        statusView.setOnRetryClickListener(retryClickListener);
    }

    public void onFollowSuccess() {
        ToastUtils2.showLongToast(getContext(), R.string.topic_follow_success_tip);
        closeWithResult();
    }

    @Override
    public void onFollowerList(HttpModel<List<User>> model) {
        refreshLayout.finishRefresh();
        // On a null or empty result the current rows stay and lastRefreshTime is not updated. The
        // empty state shows only if nothing was loaded before.
        if (model == null || model.getData() == null || model.getData().isEmpty()) {
            if (items.size() <= 0) {
                statusView.showEmpty();
            }
            return;
        }
        showTeachers(model.getData());
        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reload only if the last load is more than 10 seconds old
        if (System.currentTimeMillis() - lastRefreshTime > 10 * 1000) {
            loadTeachers();
        } else {
            // Within the window, the indicator just closes after 1200 ms. For example, 8 s after a
            // load it only closes, while at 12 s it reloads.
            this.refreshLayout.finishRefresh(1200);
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    public void onLoadData() {
        // Relies on onBindView having set statusView and recyclerView, and on followClient from
        // onCreate, which the user-row binder receives.
        statusView.showLoading();
        // Inside the anonymous listener, this refers to the listener, so the fragment is captured
        // in ref.
        TeacherListFragment ref = this;
        adapter = new RAdapter();
        adapter.register(TeacherChangeTitleItem.class, new TeacherChangeTitleViewBinder(new TeacherChangeTitleViewBinder.OnChangeClickListener() {
            @Override
            public void onChangeClick() {
                ref.refreshTeachers();
            }
        }));
        adapter.register(User.class, new FollowTeacherAdapter(getHostActivity(), TAG, followClient, 2));
        adapter.register(TeacherConfirmItem.class, new ConfirmTeacherAdapter(new ConfirmTeacherAdapter.ConfirmClickListener() {
            @Override
            public void onFollowAll() {
                followTeachers();
            }

            @Override
            public void onGoList() {
                // Unlike followTeachers, this collects users already followed, and it closes only
                // if at least one exists; otherwise it shows a hint and stays open.
                List<String> followIds = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    if (item instanceof User) {
                        User user = (User) item;
                        if (user.isFollow()) {
                            followIds.add(user.getId());
                        }
                    }
                }
                if (followIds.isEmpty()) {
                    ToastUtils2.showLongToast(getHostActivity(), R.string.topic_follow_none_tip);
                } else {
                    closeWithResult();
                }
            }
        }));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        // The adapter is attached before the load, so the callback's notifyDataSetChanged has a
        // list to update.
        loadTeachers();
    }

    @Override
    public void onBindView(View rootView) {
        initViews(rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onLoadData passes it to the user-row binder.
        followClient = new FollowClient(this);
        followClient.setFollowerListCallback(this);
        followClient.setFinishCallback(this::onFollowSuccess);
    }
}
