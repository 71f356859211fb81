// Written from its callers (an unknown root, no public library behind it): shows a price in a text
// view with the currency sign.
package com.common.price.display;

import android.content.Context;
import android.widget.TextView;

public final class PriceTextHelper {

    private PriceTextHelper() {
    }

    public static void showPrice(Context context, String price, TextView view) {
        if (view != null) {
            view.setText("¥" + (price == null ? "" : price));
        }
    }
}
