/*
 * Supplies the row view for divider entries in the popup menu list: onCreateViewHolder inflates
 * the divider layout into a holder, and binding applies nothing from the item. MenuPopupWindow
 * registers this binder for DividerModel entries, which its setData inserts between consecutive
 * menu items.
 */
package com.talvavan.lingjidashi.base.lib.view.popupmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.DividerModel;

public class MenuDividerViewBinder extends ItemViewBinder<DividerModel, MenuDividerViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected MenuDividerViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to the
        // parent.
        return new MenuDividerViewBinder.ViewHolder(inflater.getContext(), inflater.inflate(R.layout.base_popup_menu_divider_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull MenuDividerViewBinder.ViewHolder holder, @NonNull DividerModel item) {

    }

    protected static class ViewHolder extends RViewHolder {
        View dividerView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            dividerView = itemView.findViewById(R.id.divider);
        }

    }
}
