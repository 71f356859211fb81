/*
 * Renders each live type as a labelled chip whose background shows whether the type is selected,
 * and passes taps to an OnTypeSelectListener. The adapter never changes the selection itself. The
 * listener gets the tapped model, and any change to the selected flags, as well as the rebind that
 * shows it, is left to the listener. Taps go through LoginGuardClickListener, which calls doClick.
 */
package com.lanvovo.dashi.live.applyfor.livetype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;

public class LiveTypeAdapter extends
        ItemViewBinder<LiveTypeModel, LiveTypeAdapter.LiveTypeViewHolder> {

    private OnTypeSelectListener listener;

    public LiveTypeAdapter(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected LiveTypeAdapter.LiveTypeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.live_apply_dialog_live_type_item, parent, false);
        return new LiveTypeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull LiveTypeAdapter.LiveTypeViewHolder holder,
            @NonNull LiveTypeModel model) {
        final LiveTypeModel type = model;
        holder.nameView.setText(type.getName());
        // Both branches set a background, so a recycled holder never keeps the previous type's
        // look.
        if (type.isSelect()) {
            holder.nameView.setBackgroundResource(R.drawable.base_common_btn_bg5);
        } else {
            holder.nameView.setBackgroundResource(R.drawable.base_common_btn_stroke_grey_bg);
        }
        final RViewHolder viewHolder = holder;
        // A new listener replaces the old one on each bind, so a recycled row reports the type it
        // now shows; with a null listener a tap does nothing.
        viewHolder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.selectType(type);
                }
            }
        });
    }

    static class LiveTypeViewHolder extends RViewHolder {

        private TextView nameView;

        LiveTypeViewHolder(View view) {
            super(view.getContext(), view);
            nameView = (TextView) view.findViewById(R.id.type);
        }
    }

    public interface OnTypeSelectListener {

        void selectType(LiveTypeModel model);
    }
}
