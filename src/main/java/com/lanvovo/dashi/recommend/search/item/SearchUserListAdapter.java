/*
 * Binds the user section of the search results: a title with the total match count, a nested
 * vertical list of at most two users drawn by SearchUserAdapter, and a "more" button that opens
 * the full user search. Each holder owns its own Items list and RAdapter; updateList refills that
 * list on every bind. The click on "more" is a stream rebuilt on each bind, which first disposes
 * the previous subscription so a recycled holder never reacts with an old model, and is bound to
 * the given LifecycleOwner.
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
import com.lanvovo.dashi.recommend.SearchRouter;
import com.lanvovo.dashi.recommend.search.model.UserListModel;
import com.lanvovo.dashi.recommend.search.model.UserResultModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import me.drakeet.multitype.Items;

public class SearchUserListAdapter extends ItemViewBinder<UserListModel, SearchUserListAdapter.UserListViewHolder> {
    private Activity activity;
    private LifecycleOwner lifecycleOwner;

    public SearchUserListAdapter(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    protected UserListViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View root = inflater.inflate(R.layout.recommend_search_user_list_item, container, false);
        return new UserListViewHolder(activity, root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UserListViewHolder holder, @NonNull final UserListModel item) {
        Context context = holder.itemView.getContext();
        // The count comes from the pager, not the list size, so with 37 matches the title shows 37
        // while only two rows appear; a null list gives 0.
        int total = item.getList() == null ? 0 : item.getPager().getTotalCount();
        holder.titleView.setText(context.getResources().getString(R.string.recommend_search_title_user, total));

        holder.updateList(item);

        //查看更多人
        if (holder.moreDisposable != null) {
            holder.moreDisposable.dispose();
        }
        // The first filter must come first: it guarantees the list has an entry before the second
        // filter and the map read index 0; with an empty list a click is dropped.
        holder.moreDisposable = RxClickUtils.clicks(holder.moreView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return item.getList() != null && item.getList().size() > 0;
                    }
                }).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                return !TextUtils.isEmpty(item.getList().get(0).getKeyword());
            }
        }).map(new Function<Object, String>() {
            @Override
            public String apply(Object o) throws Exception {
                // The search is opened with the first user's keyword, so clicking "more" on a list
                // whose first entry has an empty keyword does nothing.
                return item.getList().get(0).getKeyword();
            }
        }).compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        SearchRouter.openUserSearch(s);
                    }
                });
    }

    public Activity getActivity(){
        return activity;
    }

    static class UserListViewHolder extends RViewHolder {

        private RecyclerView userListView;
        private TextView moreView;
        private TextView titleView;

        /**
         * This same Items instance is handed to the adapter in the constructor and is only mutated
         * afterwards, which is why updateList must call notifyDataSetChanged.
         */
        private Items items = new Items();
        private RAdapter adapter;
        private Disposable moreDisposable;

        UserListViewHolder(Activity activity, View itemView) {
            super(itemView.getContext(), itemView);
            initViews(itemView);
            adapter = new RAdapter();
            //registerItemBinders
            adapter.register(UserResultModel.class, new SearchUserAdapter(activity));
            final LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
            userListView.setLayoutManager(layoutManager);

            adapter.setItems(items);
            userListView.setAdapter(adapter);
        }

        private void initViews(View itemView) {
            moreView = itemView.findViewById(R.id.re_search_user_more);
            userListView = itemView.findViewById(R.id.re_search_user_list);
            titleView = itemView.findViewById(R.id.re_search_title);
        }

        /**
         * With five users, subList(0, 2) keeps the first two; with one user, that one is kept;
         * with a null list, the nested list is emptied.
         */
        public void updateList(UserListModel item) {
            items.clear();
            //这里只保存2条数据
            if (item.getList() != null) {
                if (item.getList().size() > 2) {
                    items.addAll(item.getList().subList(0, 2));
                } else {
                    items.addAll(item.getList());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
