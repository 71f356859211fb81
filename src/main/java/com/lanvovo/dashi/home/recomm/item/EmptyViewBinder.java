/*
 * Renders an EmptyContentModel as a single list row. onCreateViewHolder inflates the empty-state
 * layout, and onBindViewHolder copies the model's message into its text view.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

public class EmptyViewBinder extends ItemViewBinder<EmptyContentModel, EmptyViewBinder.EmptyViewHolder> {
    @NonNull
    @Override
    protected EmptyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new EmptyViewHolder(inflater.inflate(R.layout.home_empty_view_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull EmptyViewHolder viewHolder, @NonNull final EmptyContentModel model) {
        // The text is set on every bind, so a reused holder always shows the message of the model
        // now bound.
        viewHolder.contentView.setText(model.getEmptyContent());
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the binder instance that
     * created it.
     */
    public class EmptyViewHolder extends RViewHolder {

        private TextView contentView = findViewById(R.id.tvEmptyContent);

        public EmptyViewHolder(View itemView) {
            // Unlike the card holder, only the view is passed up; the base class is left to get
            // the context.
            super(itemView);
        }
    }
}
