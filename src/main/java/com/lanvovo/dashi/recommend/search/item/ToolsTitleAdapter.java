/*
 * Binds a ToolsTitleModel to a header row that shows only its title text.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.ToolsTitleModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ToolsTitleAdapter extends ItemViewBinder<ToolsTitleModel, ToolsTitleAdapter.ToolsTitleViewHolder> {

    @NonNull
    @Override
    protected ToolsTitleViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View root = inflater.inflate(R.layout.recommend_search_tools_title_item, container, false);
        return new ToolsTitleViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ToolsTitleViewHolder holder, @NonNull ToolsTitleModel model) {
        holder.titleView.setText(model.getTitle());
    }


    static class ToolsTitleViewHolder extends RViewHolder {

        /**
         * Field initializers run right after the super(...) call, so this lookup happens once per
         * holder, after RViewHolder's constructor has received itemView.
         */
        private TextView titleView = (TextView) findViewById(R.id.title);

        ToolsTitleViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }
    }

}
