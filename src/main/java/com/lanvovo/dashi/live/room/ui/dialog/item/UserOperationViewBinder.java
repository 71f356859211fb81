/*
 * Shows one operation in a list of user operations, taken from a UserOperationModel: its name in
 * the model's colour, a divider below every entry except the last, and a click that goes through
 * SafeClick.LoginGuardClickListener to the OperationClickListener with the model. Each bind sets
 * every view property both ways (divider shown or gone, row visible or invisible), so a recycled
 * row never keeps the state of the model it showed before.
 */
package com.lanvovo.dashi.live.room.ui.dialog.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.model.UserOperationModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class UserOperationViewBinder extends ItemViewBinder<UserOperationModel, UserOperationViewBinder.OperationViewHolder> {

    /**
     * Can be null; then taps on rows are ignored.
     */
    private OperationClickListener listener;

    public UserOperationViewBinder(OperationClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected OperationViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {

        return new OperationViewHolder(layoutInflater.getContext(),
                layoutInflater.inflate(R.layout.live_room_user_operation_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull OperationViewHolder holder, @NonNull final UserOperationModel model) {

        holder.operationText.setText(model.getOperationName());
        // The model supplies a colour resource id, not a colour value, and the holder's getColor
        // turns it into the colour passed to setTextColor.
        int colorRes = model.getOperationColor();
        holder.operationText.setTextColor(holder.getColor(colorRes));
        // The last entry has no divider under it, so the list does not end with a separator line.
        holder.dividerView.setVisibility(model.isLast() ? View.GONE : View.VISIBLE);
        // The listener is replaced on every bind, so it always reports the model that is bound
        // now.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {

            @Override
            public void doClick(View view) {

                if(listener != null) {
                    listener.onOperationSelected(model);
                }
            }
        });

        //根据显示的item来设置需要显示或者隐藏
        if(model.isHide()){
            // INVISIBLE rather than GONE keeps the row's space in the layout, so the other entries
            // do not shift when one is hidden.
            holder.itemView.setVisibility(View.INVISIBLE);
        }else {
            // Without this branch a recycled row that was once hidden would stay invisible for a
            // later model.
            holder.itemView.setVisibility(View.VISIBLE);
        }
    }

    static class OperationViewHolder extends RViewHolder {

        private final TextView operationText;
        private final View     dividerView;

        OperationViewHolder(Context context, View itemView) {

            super(context, itemView);
            operationText = (TextView) findViewById(R.id.operation);
            dividerView = findViewById(R.id.divider);
        }
    }

    /**
     * Receives the model of the row that was tapped.
     */
    public interface OperationClickListener {

        void onOperationSelected(UserOperationModel model);
    }
}
