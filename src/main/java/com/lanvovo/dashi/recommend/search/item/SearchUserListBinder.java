/*
 * Binds a list model to a search result card: a title showing the total count, up to four result
 * rows in a nested vertical list, and a "more" button. Each inflated row gets its own holder,
 * which owns a nested RAdapter that draws FmResultModel rows with SearchFmItemBinder and keeps
 * reusing one Items list across binds. Every bind swaps out the holder's click subscription. The
 * new subscription goes through RxTimingUtils.bindLifecycle with the lifecycle owner given to the
 * constructor.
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
import com.lanvovo.dashi.recommend.search.model.FmListModel;
import com.lanvovo.dashi.recommend.search.model.FmResultModel;
import com.talvavan.lingjidashi.base.lib.list.ItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;

import me.drakeet.multitype.Items;

public class SearchUserListBinder extends ItemBinder<FmListModel, SearchUserListBinder.SearchUserListHolder> {

    private Activity activity;

    private LifecycleOwner lifecycleOwner;

    public SearchUserListBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    @NonNull
    protected SearchUserListHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.recommend_search_user_list_item, parent, false);
        return new SearchUserListHolder(activity, view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchUserListHolder holder, @NonNull final FmListModel model) {
        Context context = holder.itemView.getContext();
        // Stays 0 when the list is null. Otherwise it takes the pager's total count, not the list
        // size, so the title can read 25 while only four rows show.
        int fmLike = 0;
        if (null != model.getList()) {
            model.getList().size();
            fmLike = model.getPager().getTotalCount();
        }
        holder.titleView.setText(context.getResources().getString(R.string.recommend_search_title_likes_content, fmLike));
        holder.setUserList(model);
        // On a click on "more", hands the first result's keyword to the search history
        if (holder.moreDisposable != null) {
            holder.moreDisposable.dispose();
        }
        holder.moreDisposable = RxClickUtils.clicks(holder.moreView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return null != model.getList() && model.getList().size() > 0;
                    }
                })
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return !TextUtils.isEmpty(model.getList().get(0).getKeyword());
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return model.getList().get(0).getKeyword();
                    }
                })
                .compose(RxTimingUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String keyword) throws Exception {
                        SearchHistoryRecorder.record(keyword);
                    }
                });
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Keeps the row's views, its nested adapter and the current click subscription. The binder
     * replaces moreDisposable on each bind.
     */
    static class SearchUserListHolder extends RViewHolder {

        private TextView moreView;
        private Disposable moreDisposable;

        private RecyclerView recyclerView;

        private TextView titleView;

        /**
         * This is the same instance handed to the adapter in the constructor. setUserList changes
         * it in place and then notifies, so the adapter always reads its current contents.
         */
        private Items items = new Items();

        private RAdapter adapter;

        SearchUserListHolder(Activity activity, View itemView) {
            // findViews must run before the layout manager and adapter are attached, because
            // recyclerView is null until then.
            super(itemView.getContext(), itemView);
            findViews(itemView);
            adapter = new RAdapter();
            adapter.register(FmResultModel.class, new SearchFmItemBinder(activity));
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        }

        private void findViews(View itemView) {
            moreView = itemView.findViewById(R.id.re_search_user_more);
            recyclerView = itemView.findViewById(R.id.re_search_user_list);
            titleView = itemView.findViewById(R.id.re_search_title);
        }

        public void setUserList(FmListModel userList) {
            // Clearing first means rows from the previously bound model never stay behind. A null
            // list leaves the nested list empty.
            items.clear();
            if (userList.getList() != null) {
                // Caps the preview at four rows. With 7 results, subList(0, 4) adds indices 0 to 3
                // and the rest are not shown.
                if (userList.getList().size() > 4) {
                    items.addAll(userList.getList().subList(0, 4));
                } else {
                    items.addAll(userList.getList());
                }
            }

            adapter.notifyDataSetChanged();
        }
    }
}
