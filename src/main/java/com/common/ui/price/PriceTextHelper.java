// Written from its callers (an unknown root, no public library behind it): puts a price into a text
// view, with or without the currency sign.
package com.common.ui.price;

import android.widget.TextView;

public final class PriceTextHelper {

    private PriceTextHelper() {
    }

    public static void setPriceText(boolean withSymbol, String price, TextView view) {
        if (view != null) {
            view.setText((withSymbol ? "¥" : "") + (price == null ? "" : price));
        }
    }
}
