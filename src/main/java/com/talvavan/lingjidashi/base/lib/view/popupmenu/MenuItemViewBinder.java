/*
 * Binds a MenuItemModel to a menu row showing its icon and name, and reports taps on that row. The
 * owner supplies an OnItemClickListener at construction. Each bind installs a new click listener
 * that captures the row's current item, so a recycled row reports the item it now shows.
 * MenuPopupWindow uses this binder to dismiss itself and forward the tapped item.
 */
package com.talvavan.lingjidashi.base.lib.view.popupmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class MenuItemViewBinder extends ItemViewBinder<MenuItemModel, MenuItemViewBinder.ViewHolder> {

    /**
     * May be null; taps are then ignored because doClick checks it before calling.
     */
    private OnItemClickListener itemClickListener;

    public MenuItemViewBinder(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(MenuItemModel item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.base_popup_menu_operation_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MenuItemModel item) {
        // Both views are set on every bind, so nothing from an item previously shown in a recycled
        // row remains.
        holder.iconView.setImageResource(item.getMenuIconId());
        holder.nameView.setText(item.getMenuName());
        // The listener is replaced on each bind, tying the tap to this item; the click handling is
        // routed through SafeClick.LoginGuardClickListener, whose doClick is overridden here.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

    protected static class ViewHolder extends RViewHolder {
        private final ImageView iconView;
        private final TextView nameView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            // The casts require the operation item layout to declare these ids as an ImageView and
            // a TextView; otherwise holder creation throws ClassCastException.
            iconView = (ImageView) findViewById(R.id.popup_menu_item_icon);
            nameView = (TextView) findViewById(R.id.popup_menu_item_name);
        }

    }
}
