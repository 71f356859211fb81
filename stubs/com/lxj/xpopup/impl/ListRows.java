// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the rows of the list popups,
// a title and one clickable text line per item.
package com.lxj.xpopup.impl;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builds the list as plain TextViews in a LinearLayout with 14dp padding, where XPopup's list
 * popups inflate the library's own layouts around a RecyclerView.
 */
final class ListRows {
    private ListRows() {
    }

    static void build(BasePopupView popup, FrameLayout container, CharSequence title, String[] data, OnSelectListener listener) {
        LinearLayout list = new LinearLayout(popup.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (14 * popup.getResources().getDisplayMetrics().density);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(popup.getContext());
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(0xFF333333);
            titleView.setPadding(pad, pad, pad, pad);
            list.addView(titleView);
        }
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            final String text = data[i];
            TextView row = new TextView(popup.getContext());
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(0xFF222222);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position, text);
                }
                popup.dismiss();
            });
            list.addView(row);
        }
        container.addView(list);
    }
}
