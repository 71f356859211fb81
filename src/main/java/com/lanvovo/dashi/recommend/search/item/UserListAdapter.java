/*
 * Binds a UserListModel into one section row: a title with the total user count, a nested vertical
 * list of at most two users, and a more view. Each holder owns its own RAdapter and Items list,
 * bindData refills that list, and UserResultAdapter draws each user row. Clicks on the more view
 * yield the first user's keyword, which is saved through SearchHistoryRecorder. The Activity given
 * here is handed to every nested UserResultAdapter, and the LifecycleOwner bounds the click
 * subscription.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.SearchHistoryRecorder;
import com.lanvovo.dashi.recommend.search.model.UserListModel;
import com.lanvovo.dashi.recommend.search.model.UserResultModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import me.drakeet.multitype.Items;

/**
 * <p>Description  : 用户搜索列表Adapter。</p>
 */
public class UserListAdapter extends RItemViewBinder<UserListModel, UserListAdapter.UserListViewHolder> {

    /**
     * Passed into each holder so the nested user binder can load images and open pages with it.
     */
    private Activity activity;
    /**
     * Lifecycle the more-view click subscriptions are bound to through RxLifecycleUtil.
     */
    private LifecycleOwner lifecycleOwner;

    public UserListAdapter(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    protected UserListViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        View itemView = layoutInflater.inflate(R.layout.recommend_search_user_list_item, viewGroup, false);
        return new UserListViewHolder(activity, itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull UserListViewHolder holder, @NonNull UserListModel userList) {
        Context context = holder.itemView.getContext();
        // The title shows the pager's total, not the number of rows shown: with a list of 5 users
        // and a total count of 12 the title gets 12 while only 2 rows appear; a null list gives 0.
        int total = (null == userList.getList()) ? 0 : userList.getPager().getTotalCount();
        holder.listTitleView.setText(context.getResources().getString(R.string.recommend_search_title_user, total));

        holder.bindData(userList);
        // The click is ignored unless the list is non-empty and its first user has a non-empty
        // keyword; that keyword is then stored as search history. The lambdas read userList when
        // the click happens, not when it is bound.
        RxClickUtil.clicks(holder.moreView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // This check must run before the next filter, which reads get(0) and would
                        // throw on an empty or null list.
                        return userList.getList() != null && userList.getList().size() > 0;
                    }
                })
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return !TextUtils.isEmpty(userList.getList().get(0).getKeyword());
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return userList.getList().get(0).getKeyword();
                    }
                })
                .as(RxLifecycleUtil.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String keyword) throws Exception {
                        SearchHistoryRecorder.saveKeyword(keyword);
                    }
                });
    }

    /**
     * 获取当前Activity
     * @return　Activity
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Each holder keeps one nested list whose adapter and Items are created once and reused across
     * binds.
     */
    static class UserListViewHolder extends RViewHolder {

        private TextView listTitleView;
        private TextView moreView;
        private RecyclerView listView;
        private RAdapter adapter;
        private Items items = new Items();

        UserListViewHolder(Activity activity, View itemView) {
            super(itemView.getContext(), itemView);
            initViews(itemView);

            // The nested adapter only knows UserResultModel, so Items may hold only that type.
            adapter = new RAdapter();
            adapter.registerItem(UserResultModel.class, new UserResultAdapter(activity));

            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);
            listView.setLayoutManager(manager);
            // The adapter gets this same Items instance, which is why bindData can mutate it in
            // place and then notify.
            adapter.setData(items);
            listView.setAdapter(adapter);
        }

        private void initViews(View itemView) {
            moreView = itemView.findViewById(R.id.re_search_user_more);
            listView = itemView.findViewById(R.id.re_search_user_list);
            listTitleView = itemView.findViewById(R.id.re_search_title);
        }

        /**
         * Clearing first keeps rows from the previously bound model out of a recycled holder. At
         * most the first two users are shown: 5 users add indices 0 and 1, 2 users add both, and a
         * null list leaves it empty.
         */
        public void bindData(UserListModel userList) {
            items.clear();
            if (userList.getList() != null) {
                if (userList.getList().size() > 2) {
                    items.addAll(userList.getList().subList(0, 2));
                } else {
                    items.addAll(userList.getList());
                }
            }
            // A full refresh is needed because the contents were replaced without per-item
            // notifications.
            adapter.notifyDataSetChanged();
        }
    }
}
