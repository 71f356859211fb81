/*
 * Renders the search bar at the head of the home recommendation list. Each row inflates a
 * transparent top bar, and each bind places a newly built CommonSearchBar in its centre. Tapping
 * search routes through RecommendService, which is looked up once when the binder is created. When
 * the list uses a staggered grid, the row at position 0 is stretched across all columns as it
 * attaches.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.live.SearchBarModel;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.CommonSearchBar;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 推荐-搜索
 *
 */
public class SearchBarViewBinder extends ItemViewBinder<SearchBarModel, SearchBarViewBinder.ViewHolder> {

    private Activity activity;

    /**
     * Looked up by router path and may be null, so the search click checks it first; with a null
     * service a tap does nothing.
     */
    private RecommendService recommendService;

    public SearchBarViewBinder(Activity activity) {
        this.activity = activity;
        recommendService = (RecommendService) NavigationHelper.navigate("/recoms/main");
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Layout params are read at attach time, when the parent's layout manager has supplied its
        // own params type; under a linear or plain grid layout the check fails and nothing
        // changes.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // 仅当ViewHolder属于瀑布流布局，且当前item是header时，才需要把它设置为FullSpan
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams && holder.getLayoutPosition() == 0) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            lp.setFullSpan(true);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.base_top_bar_transparent, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull SearchBarModel searchBarModel) {
        // A new search bar is built and handed to the top bar on every bind, with its layout
        // params set up before it is placed.
        CommonSearchBar searchBar = new CommonSearchBar(activity, R.layout.home_search_bar);
        searchBar.initLayoutParams();
        searchBar.setEventListener(new CommonSearchBar.SearchBarListener() {
            @Override
            public void onSearchClick() {
                if (recommendService != null) {
                    recommendService.routerSearch();
                }
            }

            @Override
            public void onAskQuestionClick() {

            }
        });
        viewHolder.topBar.setCenterView(searchBar);
    }

    public class ViewHolder extends RViewHolder {
        private TopBar topBar;

        public ViewHolder(View itemView) {
            super(itemView);
            topBar = itemView.findViewById(R.id.top_bar);
        }
    }
}
