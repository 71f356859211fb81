/*
 * Binds the cancel row of a bottom sheet list, one row per CancelOperationModel, using the cancel
 * item layout. The row shows the model's cancel name, or the base_cancel string resource when that
 * name is null. Tapping the row passes the bound model to the current OnCancelClickListener. The
 * listener field is read at click time, so a call to setListener also changes what rows that are
 * already bound report.
 */
package com.talvavan.lingjidashi.base.lib.view.bottomsheet.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.ClickUtils;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.CancelOperationModel;

/**
 * <p>Description : 取消操作的弹框列表 </p>
 */
public class CancelOperationViewBinder extends ItemViewBinder<CancelOperationModel, CancelOperationViewBinder.ViewHolder> {

    private LifecycleOwner lifecycleOwner;
    private CancelOperationViewBinder.OnCancelClickListener listener;

    public CancelOperationViewBinder(LifecycleOwner owner, CancelOperationViewBinder.OnCancelClickListener listener) {
        this.lifecycleOwner = owner;
        this.listener = listener;
    }

    /**
     * Replaces the listener for all later clicks, including clicks on rows already on screen;
     * passing null makes taps do nothing.
     */
    public void setListener(CancelOperationViewBinder.OnCancelClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected CancelOperationViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CancelOperationViewBinder.ViewHolder(inflater.getContext(), inflater.inflate(R.layout.base_bottom_sheet_cancel_operation_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CancelOperationViewBinder.ViewHolder holder, @NonNull CancelOperationModel model) {
        // Only null falls back to the string resource; any non-null name, even an empty one, is
        // shown unchanged.
        if (model.getCancelName() != null) {
            holder.nameView.setText(model.getCancelName());
        } else {
            holder.nameView.setText(holder.getContext().getResources().getString(R.string.base_cancel));
        }

        // A new click listener is set on each bind and captures that bind's model, so a row always
        // reports the model it was last bound to.
        holder.itemView.setOnClickListener(new ClickUtils.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(model);
                }
            }
        });
    }

    protected static class ViewHolder extends RViewHolder {

        private final TextView nameView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);

            nameView = (TextView) findViewById(R.id.name);
        }
    }

    /**
     * Called with the model of the tapped cancel row.
     */
    public interface OnCancelClickListener {
        void onCancelClick(CancelOperationModel model);
    }

}
