/*
 * Reuses TeacherServerViewBinder's binding and click handling for a set-meal row inflated from its
 * own layout. That layout must therefore contain every view id the parent ViewHolder looks up,
 * plus root_container.
 */
package com.lanvovo.dashi.consultservice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.consultservice.R;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;

public class SetMealViewBinder extends TeacherServerViewBinder {

    public SetMealViewBinder(final SelectListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.consultservice_setmeal_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final IMServerCardModel model) {
        super.onBindViewHolder(holder, model);
        // Looked up on each bind. setSelected mirrors the model's select flag, so state-aware
        // drawables in the layout can follow it.
        View containerView = holder.findViewById(R.id.root_container);
        containerView.setSelected(model.isSelect());
    }
}
