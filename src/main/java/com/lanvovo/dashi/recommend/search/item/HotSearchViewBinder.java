/*
 * Binds the hot-search section, reusing the row layout of the history section. It sets the hot
 * title, hides the clear icon and gives the tags a hot border background. Tag taps go straight to
 * the caller's listener, and there is no click stream or dialog here.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.HotSearchModel;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

public class HotSearchViewBinder extends ItemViewBinder<HotSearchModel, HotSearchViewBinder.ViewHolder> {

    /**
     * The caller's list object, held by reference and wrapped in a new adapter on every bind.
     */
    private List<SearchTagModel> searchTags;

    private TagFlowLayout.OnTagClickListener tagClickListener;

    protected static class ViewHolder extends RViewHolder {
        private final TextView titleView = (TextView) findViewById(R.id.title);
        private final ImageView clearView = (ImageView) findViewById(R.id.clear);
        private final TagFlowLayout tagLayout = (TagFlowLayout) findViewById(R.id.tag_layout);
        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }


    }


    public HotSearchViewBinder(List<SearchTagModel> searchTags,  TagFlowLayout.OnTagClickListener tagClickListener) {
        this.searchTags = searchTags;
        this.tagClickListener = tagClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.recommend_search_item, parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HotSearchModel item) {
        holder.titleView.setText(R.string.recommend_search_hot);
        // The shared layout carries a clear icon, but hot searches cannot be cleared. GONE also
        // frees the space it would take.
        holder.clearView.setVisibility(View.GONE);
        holder.tagLayout.setOnTagClickListener(tagClickListener);
        // The extra drawable argument is what sets hot tags apart visually. The history and
        // other-search binders use the one-argument adapter constructor.
        holder.tagLayout.setAdapter(new SearchTagAdapter(searchTags, R.drawable.recommend_search_bg_tag_hot_border));
    }
}
