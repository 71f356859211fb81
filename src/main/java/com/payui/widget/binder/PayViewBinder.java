// Written from its callers (an unknown root, no public library behind it): fills the pay sheet's
// price, package and tag views from the order parameters.
package com.payui.widget.binder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public final class PayViewBinder {

    private PayViewBinder() {
    }

    private static String money(String price) {
        return "¥" + (price == null ? "" : price);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The amount to pay. */
    public static void setPrice(Context context, String price, TextView view) {
        if (view != null) {
            view.setText(money(price));
        }
    }

    /** The price now and, struck through, the price before when they differ. */
    public static void setOriginPrice(Context context, String price, String originPrice, TextView priceView,
                                      TextView originView) {
        setPrice(context, price, priceView);
        boolean differs = !TextUtils.isEmpty(originPrice) && !originPrice.equals(price);
        if (originView != null) {
            originView.setText(money(originPrice));
            originView.setPaintFlags(originView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        show(originView, differs);
    }

    /** The package's price: the discounted one when it has one, with the listed price beside it. */
    public static void setServerPrice(Context context, IMServerCardModel card, TextView priceView, TextView originView) {
        String finalPrice = card.getFinalPrice();
        if (card.isDiscount() && !TextUtils.isEmpty(finalPrice)) {
            setOriginPrice(context, finalPrice, card.getPrice(), priceView, originView);
        } else {
            setOriginPrice(context, card.getPrice(), null, priceView, originView);
        }
    }

    /** The package's discount, hidden when it has none. */
    public static void setServerDiscount(Context context, IMServerCardModel card, TextView view) {
        boolean has = card.isDiscount() && !TextUtils.isEmpty(card.getDiscountPrice());
        if (view != null && has) {
            view.setText("-" + money(card.getDiscountPrice()));
        }
        show(view, has);
    }

    /** The coupon the package comes with, hidden when there is none. */
    public static void setServerPrize(Context context, IMServerCardModel card, TextView view) {
        String amount = card.getCouponAmount();
        boolean has = !TextUtils.isEmpty(amount) && !"0".equals(amount);
        if (view != null && has) {
            view.setText("-" + money(amount));
        }
        show(view, has);
    }

    /** The package's note (its tip), hidden when empty. */
    public static void setServerExtra(Context context, TextView view, IMServerCardModel card) {
        String tip = card.getTip();
        if (view != null) {
            view.setText(tip);
        }
        show(view, !TextUtils.isEmpty(tip));
    }

    /** Days the package lasts and call minutes it gives; the tag corner shows when either is set. */
    public static void setServerTags(Activity activity, View tagLayout, TextView dayView, TextView givenView,
                                     int serverDays, int givingVoc) {
        if (dayView != null) {
            dayView.setText(serverDays + "天");
        }
        if (givenView != null) {
            givenView.setText("+" + givingVoc + "分钟");
        }
        show(dayView, serverDays > 0);
        show(givenView, givingVoc > 0);
        show(tagLayout, serverDays > 0 || givingVoc > 0);
    }

    /** The package's tags as a row of labels. */
    public static void setTags(Activity activity, TagFlowLayout layout, List<String> tags) {
        if (layout == null) {
            return;
        }
        List<String> list = tags == null ? new ArrayList<>() : tags;
        layout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView text = new TextView(activity);
                text.setText(tag);
                return text;
            }
        });
        show(layout, !list.isEmpty());
    }
}
