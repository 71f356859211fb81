/*
 * Binds each ServiceTagModel in a list to one text view, taking both its text and its background
 * from values the model supplies. Views are looked up once when a holder is built, and only the
 * tag text view is written during binding.
 */
package com.lanvovo.dashi.consultservice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.consultservice.R;
import com.lanvovo.dashi.consultservice.model.ServiceTagModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class TagItemViewBinder extends ItemViewBinder<ServiceTagModel,
        TagItemViewBinder.TagViewHolder> {

    @NonNull
    @Override
    protected TagViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.consultservice_tag_item, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TagViewHolder holder, @NonNull ServiceTagModel model) {
        // Text and background are both reassigned on every bind, because a recycled holder still
        // shows the previous tag's values.
        holder.tagText.setText(model.getTagStringRes());
        holder.tagText.setBackgroundResource(model.getBackgroundResource());
    }

    /**
     * Holds the looked-up views so binding does not search the item view again for each model.
     */
    static class TagViewHolder extends RViewHolder {

        /**
         * Field initializers run after the super constructor returns, so these lookups happen only
         * once RViewHolder has received itemView.
         */
        private TextView tagText = (TextView) findView(R.id.item_tag);
        private TextView oneToOneText = (TextView) findView(R.id.consult_one2one);
        private TextView consult48Text = (TextView) findView(R.id.consult_48);
        TagViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }
    }
}
