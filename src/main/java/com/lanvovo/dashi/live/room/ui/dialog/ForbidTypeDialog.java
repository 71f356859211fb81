/*
 * Dialog for choosing one of two types, "all" or "ordinary", which it reports to a listener when
 * confirmed. The two option views act as a radio pair: tapping one stores its type in selectedType
 * and swaps the text colour and background of both views. Cancel closes without reporting. Confirm
 * passes the stored type to the listener, if there is one, and then closes.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import oms.mmc.util.OnDebouncedClickListener;

public class ForbidTypeDialog extends BaseDialog {

    private OnTypeSelectListener listener;
    /**
     * Defaults to "all", so confirming without tapping either option reports "all".
     */
    private String selectedType = "all";

    public ForbidTypeDialog(Context context, LifecycleOwner owner, OnTypeSelectListener listener) {
        super(context, owner);
        this.listener = listener;
        // A tap outside the dialog closes it like cancel, and the listener is not called.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_dialog_forbid_type_select;
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // The same pair is returned for any screen size; both arguments are ignored.
        return new int[]{-2, -2};
    }

    @Override
    public void onBindView(View rootView) {
        TextView allView = rootView.findViewById(R.id.live_room_forbid_type_all);
        TextView ordinaryView = rootView.findViewById(R.id.live_room_forbid_type_ordinary);
        TextView cancelView = rootView.findViewById(R.id.live_room_forbid_type_cancel);
        TextView confirmView = rootView.findViewById(R.id.live_room_forbid_type_confirm);

        // Marks "all" as selected: primary text colour and the selected background for allView,
        // hint colour and the unselected background for ordinaryView.
        allView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                selectedType = "all";
                allView.setTextColor(getContext().getResources().getColor(R.color.base_text_color_primary));
                allView.setBackgroundResource(R.drawable.live_room_dialog_forbid_type_select_bg);

                ordinaryView.setTextColor(getContext().getResources().getColor(R.color.base_txt_color_hint2));
                ordinaryView.setBackgroundResource(R.drawable.live_room_dialog_forbid_type_no_select_bg);

            }
        });
        // Mirror of the "all" handler with the two views' styles swapped.
        ordinaryView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                selectedType = "ordinary";

                allView.setTextColor(getContext().getResources().getColor(R.color.base_txt_color_hint2));
                allView.setBackgroundResource(R.drawable.live_room_dialog_forbid_type_no_select_bg);

                ordinaryView.setTextColor(getContext().getResources().getColor(R.color.base_text_color_primary));
                ordinaryView.setBackgroundResource(R.drawable.live_room_dialog_forbid_type_select_bg);

            }
        });
        // Leaves the listener uncalled, so any choice made is discarded.
        cancelView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                dismiss();
            }
        });
        // Dismisses even when no listener is set, so confirm always closes the dialog.
        confirmView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                if (listener != null) {
                    listener.onTypeSelected(selectedType);
                }
                dismiss();
            }
        });
    }

    /**
     * Receives "all" or "ordinary", the only values assigned to selectedType.
     */
    public interface OnTypeSelectListener {
        void onTypeSelected(String type);
    }
}
