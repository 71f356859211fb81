/*
 * Shows menu entries in a PopupWindow, with a divider row between consecutive entries. The
 * constructor calls initView, which inflates the layout, wires a RecyclerView adapter over the
 * shared items list with one binder for entries and one for dividers, fills that list through
 * setData, and sizes the window to the measured content width. Tapping an entry dismisses the
 * window before passing the entry to the listener given to setOnItemClickListener.
 */
package com.talvavan.lingjidashi.base.lib.view.popupmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.DividerModel;

import java.util.List;

import me.drakeet.multitype.Items;

public class MenuPopupWindow extends PopupWindow {
    private View contentView;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private Activity activity;
    /**
     * The same list object is given to the adapter, and setData changes it in place, so the
     * adapter reads whatever setData last produced.
     */
    private Items items = new Items();

    public MenuPopupWindow(Activity activity, List<MenuItemModel> dsAdd) {
        // Only the starting size; initView later replaces the width with the measured content
        // width.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        initView(activity, dsAdd);
    }


    public interface OnItemClickListener {
        void onItemClick(MenuItemModel item);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void initView(Activity activity, List<MenuItemModel> dsAdd) {
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_menu_layout, null);
        setContentView(contentView);

        // Focusable and outside-touchable let taps outside the popup close it, and a transparent
        // drawable gives the window a background without visible color.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setClippingEnabled(false);
        recyclerView = contentView.findViewById(R.id.menu_rv);
        View topTriangle = contentView.findViewById(R.id.top_arrow);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        RAdapter adapter = new RAdapter(items);
        // itemClickListener is read at tap time, not here, so a listener set after construction
        // still receives taps.
        adapter.register(MenuItemModel.class, new MenuItemViewBinder(new MenuItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(MenuItemModel item) {
                // The window is dismissed before the caller's listener runs.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        }));
        adapter.register(DividerModel.class, new MenuDividerViewBinder());
        recyclerView.setAdapter(adapter);
        setData(dsAdd);
        adapter.notifyDataSetChanged();
        // Measuring with UNSPECIFIED lets the content report its natural size; getContentWidth
        // reads that measurement, and before any measure pass it would return 0.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setWidth(getContentWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // update pushes the new width and height to the window.
        update();

    }

    public int getContentWidth() {
        return contentView.getMeasuredWidth();
    }


    /**
     * Rebuilds the list so n entries give 2n−1 rows, for example 3 entries become entry, divider,
     * entry, divider, entry; an empty list gives no rows, and a null list throws at size().
     */
    public MenuPopupWindow setData(List<? extends MenuItemModel> itemsData) {
        items.clear();
        for (int i = 0; i < itemsData.size(); i++) {
            MenuItemModel item = itemsData.get(i);
            items.add(item);
            // a divider between items, none after the last one
            if (i != itemsData.size() - 1) {
                items.add(new DividerModel(1));
            }
        }
        return this;
    }
}
