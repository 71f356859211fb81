/*
 * Binds one tappable row per OperationModel in a multi-action bottom sheet. Each row shows the
 * model's name in the colour resource the model carries. A tap hands that model to the
 * OnOperationClickListener given to the constructor, and the listener can read the model's
 * operation id to tell the actions apart. Nothing in this binder reads the id itself.
 */
package com.talvavan.lingjidashi.base.lib.view.bottomsheet.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.ClickUtils;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

/**
 * <p>Description : 多操作的弹框列表 </p>
 */
public class OperationViewBinder extends ItemViewBinder<OperationModel, OperationViewBinder.ViewHolder> {

    private OnOperationClickListener listener;

    public OperationViewBinder(OnOperationClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected OperationViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new OperationViewBinder.ViewHolder(inflater.getContext(), inflater.inflate(R.layout.base_bottom_sheet_operation_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull OperationViewBinder.ViewHolder holder, @NonNull OperationModel model) {
        // The model's colour is a colour resource id, resolved through the row's context; it is
        // not a packed ARGB value.
        holder.nameView.setTextColor(holder.getContext().getResources().getColor(model.getOperationColor()));
        holder.nameView.setText(model.getOperationName());
        // A listener is attached again on every bind and holds that bind's model. If the
        // constructor received a null listener, taps are ignored.
        holder.itemView.setOnClickListener(new ClickUtils.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onOperationClick(model);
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

    public interface OnOperationClickListener {
        void onOperationClick(OperationModel model);
    }

}
