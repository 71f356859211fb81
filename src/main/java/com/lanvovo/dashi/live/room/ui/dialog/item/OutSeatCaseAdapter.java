/*
 * Renders OutSeatCase entries as list rows: it inflates the item layout, shows each case's label
 * and picks a selected or unselected drawable from isEnabled, then sends row taps to the listener
 * passed to the constructor. Taps arrive through SafeClick.LoginGuardClickListener's doClick
 * rather than a plain OnClickListener. If the listener is null, taps are ignored.
 */
package com.lanvovo.dashi.live.room.ui.dialog.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.OutSeatCase;
import com.lanvovo.dashi.live.room.ui.dialog.OutSeatCaseDialog;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class OutSeatCaseAdapter extends ItemViewBinder<OutSeatCase, OutSeatCaseAdapter.OutSeatCaseViewHolder> {

    /**
     * Set once in the constructor and never replaced. It may be null, so it is checked on every
     * click instead of at construction.
     */
    private OutSeatCaseDialog.OnItemSelectedListener listener;

    public OutSeatCaseAdapter(OutSeatCaseDialog.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected OutSeatCaseViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the inflated row itself is returned while parent still
        // supplies its layout params.
        View view = inflater.inflate(R.layout.live_room_dialog_out_seat_case_item, parent, false);
        return new OutSeatCaseViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull OutSeatCaseViewHolder holder, @NonNull final  OutSeatCase model) {
        holder.contentText.setText(model.getLabel());
        // The icon reflects isEnabled, not any adapter-side selection: an enabled case shows
        // base_bg_select, any other shows base_bg_unselect.
        holder.selectImage.setImageResource(model.isEnabled() ? R.drawable.base_bg_select : R.drawable.base_bg_unselect);
        // A new listener is set on every bind so it captures the model just bound; a reused row
        // therefore reports its current case, not an earlier one.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(model);
                }
            }
        });
    }

    static class OutSeatCaseViewHolder extends RViewHolder {

        private ImageView selectImage;
        private TextView contentText;

        OutSeatCaseViewHolder(View view) {
            super(view.getContext(), view);
            // These ids must exist in live_room_dialog_out_seat_case_item, because the casts
            // assume an ImageView and a TextView.
            selectImage = (ImageView) findViewById(R.id.select);
            contentText = (TextView) findViewById(R.id.content);
        }
    }

}
