/*
 * Binds the other-search section with the shared tag row layout. It sets its own title, hides the
 * clear icon and shows the given tags with the adapter's default background. Tag taps go straight
 * to the caller's listener. The binder has no click stream, dialog or lifecycle binding.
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
import com.lanvovo.dashi.recommend.search.model.RecommendSearchModel;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

public class RecommendSearchViewBinder extends ItemViewBinder<RecommendSearchModel, RecommendSearchViewBinder.ViewHolder> {

    /**
     * The caller's list object, held by reference; every bind wraps this same list in a fresh
     * adapter.
     */
    private final List<SearchTagModel> searchTags;


    /**
     * Set once in the constructor and reattached to the tag layout on each bind, so a recycled row
     * keeps the same handler.
     */
    private TagFlowLayout.OnTagClickListener tagClickListener;

    protected static class ViewHolder extends RViewHolder {
        private final TextView titleView = (TextView) findViewById(R.id.title);
        private final ImageView clearView = (ImageView) findViewById(R.id.clear);
        private final TagFlowLayout tagLayout = (TagFlowLayout) findViewById(R.id.tag_layout);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }


    public RecommendSearchViewBinder(List<SearchTagModel> searchTags, TagFlowLayout.OnTagClickListener tagClickListener) {
        this.searchTags = searchTags;
        this.tagClickListener = tagClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.recommend_search_item, parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendSearchModel item) {
        // The item is unused: the title and tags come from binder state.
        holder.titleView.setText(R.string.recommend_search_other);
        // The clear icon in the shared layout does not apply to this section, so it is removed
        // from the row's layout.
        holder.clearView.setVisibility(View.GONE);
        holder.tagLayout.setOnTagClickListener(tagClickListener);
        // Uses the single-argument adapter, so these tags keep the default background, unlike the
        // hot section's bordered tags.
        holder.tagLayout.setAdapter(new SearchTagAdapter(searchTags));
    }
}
