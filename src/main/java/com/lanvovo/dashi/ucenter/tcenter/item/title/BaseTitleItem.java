/*
 * Binds a plain title row in a list by inflating the base title layout and writing the model's
 * title string into its tvTitle text view.
 */
package com.lanvovo.dashi.ucenter.tcenter.item.title;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class BaseTitleItem extends ItemViewBinder<BaseTitleModel, RViewHolder> {

    @Override
    @NonNull
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflated view is not attached to the parent here, because the list attaches the view
        // itself when it uses the holder.
        return new RViewHolder(inflater.inflate(R.layout.ucenter_tcenter_base_title_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull BaseTitleModel model) {
        ((TextView) holder.getView(R.id.tvTitle)).setText(model.titleString);
        holder.itemView.post(() -> {
            String m = "用户标题：" + holder.itemView.getHeight();
        });
    }
}
