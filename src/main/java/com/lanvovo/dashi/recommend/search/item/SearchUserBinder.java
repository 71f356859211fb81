/*
 * Renders a search section that holds a nested vertical list of results. Each holder builds its
 * own RAdapter with SearchFmItemBinder registered for FmResultModel, and each bind copies at most
 * four results from the FmListModel into the holder's Items and refreshes the adapter. The title
 * shows the pager's total count, or 0 when the list is null. Throttled taps on the more view pass
 * only when the list has a first entry with a non-empty keyword, and that keyword goes to
 * SearchRouter.openUserSearch, with the stream tied to the given LifecycleOwner.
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
import com.lanvovo.dashi.recommend.search.model.FmListModel;
import com.lanvovo.dashi.recommend.search.model.FmResultModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import me.drakeet.multitype.Items;

public class SearchUserBinder extends ItemViewBinder<FmListModel, SearchUserBinder.SearchUserViewHolder> {

    private Activity activity;
    private LifecycleOwner lifecycleOwner;

    public SearchUserBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    protected SearchUserViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.recommend_search_user_list_item, viewGroup, false);
        return new SearchUserViewHolder(activity, view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchUserViewHolder searchUserViewHolder, @NonNull final FmListModel model) {
        Context context = searchUserViewHolder.itemView.getContext();
        int count =0;
        if(!(null==model.getList())){
            // The count comes from the pager total, not the list size, so the title can say 12
            // while only four rows show. This assumes getPager() is non-null whenever the list is.
            count = model.getPager().getTotalCount();
        }
        searchUserViewHolder.titleView.setText(context.getResources().getString(R.string.recommend_search_title_likes_content, count));
        searchUserViewHolder.bind(model);
        // Each bind subscribes a new click stream on moreView, and bindToLifecycle ties its
        // disposal to lifecycleOwner.
        RxClickUtils.throttleClicks(searchUserViewHolder.moreView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Blocks empty or null lists so that the get(0) calls further down the
                        // chain cannot fail.
                        return model.getList() != null && model.getList().size() > 0;
                    }
                }).filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // The first result's keyword becomes the search query, and a null or empty
                        // keyword drops the tap.
                        return !TextUtils.isEmpty(model.getList().get(0).getKeyword());
                    }
                }).map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return model.getList().get(0).getKeyword();
                    }
                }).compose(LifecycleTransformers.<String>bindToLifecycle(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        SearchRouter.openUserSearch(s);
                    }
                });
    }

    public Activity getActivity() {
        return activity;
    }

    static class SearchUserViewHolder extends RViewHolder {

        private RecyclerView userList;
        private TextView moreView;
        private TextView titleView;
        private RAdapter adapter;
        /**
         * The nested adapter's backing list; bind changes it in place instead of replacing it.
         */
        private Items items = new Items();

        /**
         * The nested adapter and layout manager are built once per holder and reused on every
         * bind. The inner binder uses its one-argument constructor, so the nested rows get no side
         * padding.
         */
        SearchUserViewHolder(Activity activity, View itemView) {
            super(itemView.getContext(), itemView);
            bindViews(itemView);
            adapter = new RAdapter();
            adapter.register(FmResultModel.class, new SearchFmItemBinder(activity));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);
            userList.setLayoutManager(linearLayoutManager);
            adapter.setItems(items);
            userList.setAdapter(adapter);

        }

        private void bindViews(View itemView) {
            moreView = itemView.findViewById(R.id.re_search_user_more);
            userList = itemView.findViewById(R.id.re_search_user_list);
            titleView = itemView.findViewById(R.id.re_search_title);
        }

        /**
         * For example, 7 results show the first 4, 3 results show all 3, and a null list leaves
         * the nested list empty.
         */
        public void bind(FmListModel model) {
            items.clear();
            if (model.getList() != null) {
                // Show at most the first four results
                if (model.getList().size() > 4) {
                    items.addAll(model.getList().subList(0, 4));
                } else {
                    items.addAll(model.getList());
                }
            }
            // Needed because items was changed in place, and nothing else tells the adapter its
            // data changed.
            adapter.notifyDataSetChanged();
        }
    }
}
