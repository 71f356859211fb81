/*
 * Static helpers that fill the views of a consultation service card from an IMServerCardModel,
 * covering tags, sales stats, discount and coupon labels, and current versus original prices. The
 * class keeps no state apart from the placeholder constant. Each method reads its arguments and
 * the app-wide CurrencyFormatter and AppConfig singletons, then writes only to the views it is
 * given. Prices flow from bindPrice through getDisplayPrice into bindPriceChangeWithTag, which
 * calls bindGoldText and bindStrikeGoldText. Both of those end by replacing GOLD_PLACEHOLDER in a
 * template with a formatted amount.
 */
package com.zenvarel.server.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lanvovo.consultservice.R;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.login.VipModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.CurrencyFormatter;
import com.talvavan.lingjidashi.base.lib.view.ServerItemProgressView;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class CustomEvent {

    /**
     * Token that the gold binders replace with the formatted amount, so a template such as
     * "{gold}" alone becomes just the amount.
     */
    public static final String GOLD_PLACEHOLDER = "{gold}";


    /**
     * 绑定文本列表
     *
     * @param textView view
     * @param list     列表
     */
    public static void bindTextList(TextView textView, List<String> list) {
        // A null or empty list hides the view instead of showing blank text; any non-empty list
        // makes it visible again.
        if (list == null || list.isEmpty()) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            sb.append(item).append(" | ");
        }
        // Every item is followed by the 3-character separator, so the trailing one is cut:
        // ["a","b"] builds "a | b | " and becomes "a | b".
        sb.delete(sb.length() - 3, sb.length());
        textView.setText(sb);

    }

    /**
     * Each tag is a fresh TextView built by the adapter for its position, styled with the given
     * background resource and text color; an empty or null list hides the layout.
     */
    public static void bindTagFlow(Context context, TagFlowLayout flowLayout, List<String> list, int bgRes, int textColor) {
        if (list == null || list.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        flowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return createTagView(s);
            }

            @NonNull
            private TextView createTagView(String tagStr) {
                // The anonymous adapter captures context, textColor and bgRes, so every tag in
                // this layout shares one style.
                final TextView tv = new TextView(context);
                tv.setText(tagStr);
                tv.setTextColor(textColor);
                tv.setBackgroundResource(bgRes);
                // Size 12 uses the default scaled-pixel unit, while the padding values below are
                // raw pixels and are not density-converted.
                tv.setTextSize(12);
                // One line of at most 7 ems, with an ellipsis at the end, keeps long tags from
                // widening the flow rows.
                tv.setMaxEms(7);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setPadding(27, 10, 27, 10);
                return tv;
            }
        });
    }

    public static void bindTeacherTags(Context context, TagFlowLayout flowLayout, List<String> list) {
        // Fixed teacher style: the tag background drawable and a color read from resources, passed
        // through to bindTagFlow.
        bindTagFlow(context, flowLayout, list, R.drawable.base_bg_teacher_tag,
                context.getResources().getColor(R.color.base_color_3686FF));
    }

    public static void bindGivenCall(Context context, View contain, TextView tvTeacherName,
                                     TextView givenCall, int giveText, int giveNum) {
        // A missing container means the layout has no gift section, so nothing is touched.
        if (contain == null) {
            return;
        }
        // A gift count of zero or less hides the whole container and leaves the two text views as
        // they were.
        if (giveNum <= 0) {
            contain.setVisibility(View.GONE);
        } else {
            // giveText is an int formatted as a string argument into the days template, and
            // giveNum likewise fills the minutes template.
            tvTeacherName.setText(context.getString(R.string.consultservice_givencall_server_days,
                    String.valueOf(giveText)));
            givenCall.setText(context.getString(R.string.consultservice_givencall_call_minute, String.valueOf(giveNum)));
            contain.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 绑定服务状态，同时控制显示哪种状态进度条或者已售
     *
     * @param context       上下文
     * @param serverInfo    服务信息
     * @param pvLimited     抢购进度条
     * @param tvLimitedTips 抢购已售或已抢购的显示
     * @param tvSalesCount  销售数量
     */
    public static void bindServerStatus(Context context,
                                        IMServerCardModel serverInfo,
                                        ServerItemProgressView pvLimited,
                                        TextView tvLimitedTips, TextView tvSalesCount) {
        // Both the no-discount path and the plain (non-limited) discount path show the sales stats
        // line; only a limited discount swaps it for the progress bar and sold-count tip.
        // serverInfo is read without a null check, so callers pass a model.
        if (!serverInfo.isDiscount()) {
            pvLimited.setVisibility(View.GONE);
            tvLimitedTips.setVisibility(View.GONE);
            tvSalesCount.setVisibility(View.VISIBLE);
            bindOrderStatsDefault(context, tvSalesCount, serverInfo);
        } else if (serverInfo.isLimitDiscount()) {
            pvLimited.setVisibility(View.VISIBLE);
            tvLimitedTips.setVisibility(View.VISIBLE);
            tvSalesCount.setVisibility(View.GONE);
            bindLimitDiscount(context, pvLimited, tvLimitedTips, serverInfo);
        } else {
            pvLimited.setVisibility(View.GONE);
            tvLimitedTips.setVisibility(View.GONE);
            tvSalesCount.setVisibility(View.VISIBLE);
            bindOrderStatsDefault(context, tvSalesCount, serverInfo);
        }

    }

    /**
     * 绑定折扣数据
     */
    public static void bindLimitDiscount(Context context, ServerItemProgressView pvLimited, TextView tvLimitedTips,
                                         IMServerCardModel serverInfo) {
        Resources resources = context.getResources();
        // The progress bar takes the model's percentage as is; the tip shows the sold-out string,
        // or else the bought-count template filled with useNum, falling back to "0" when useNum is
        // empty.
        pvLimited.setProgressData(serverInfo.getPercentage());
        tvLimitedTips.setText(serverInfo.saleOut() ?
                resources.getString(R.string.base_server_sale_out) : resources.getString(R.string.base_server_buy_count,
                TextUtils.isEmpty(serverInfo.getUseNum()) ? "0" : serverInfo.getUseNum()));

    }

    /**
     * 绑定原价、现价数据
     *
     * @param context context
     * @param price   价格
     * @param tvPrice view
     */
    public static void bindPriceChange(Context context, String finalPrice, String price, TextView tvFinalPrice, TextView tvPrice) {
        // Prices are compared as strings, so "10" and "10.00" count as different and the original
        // would be shown struck through; finalPrice must not be null.
        if (!finalPrice.equals(price)) {
            bindGoldText(context, finalPrice, tvFinalPrice);
            bindStrikeGoldText(true, price, tvPrice);
        } else {
            bindGoldText(context, finalPrice, tvFinalPrice);
            tvPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定原价、现价数据，根据 tvFinalPrice 是否设置了 tag 决定显示删除线原价还是差价
     */
    public static void bindPriceChangeWithTag(Context context, String finalPrice, String price, TextView tvFinalPrice,

                                              TextView tvPrice) {
        // Relies on finalPrice being non-null; when it comes from bindPrice, getDisplayPrice
        // guarantees at least "0".
        if (!finalPrice.equals(price)) {
            // The final price goes into tvPrice. When the tag is set, it goes to tvFinalPrice
            // instead and tvPrice shows the struck original price, while the gold drawable set by
            // bindGoldText stays.
            bindGoldText(context, finalPrice, tvPrice);
            // A non-null tag on tvFinalPrice selects the layout that shows the struck original
            // price; without a tag, tvFinalPrice shows the saved amount instead.
            if (tvFinalPrice.getTag() != null) {
                bindGoldText(context, finalPrice, tvFinalPrice);
                bindStrikeGoldText(true, price, tvPrice);
            } else {
                // Both strings must parse as floats or parseFloat throws; e.g. final "8" and price
                // "10" give -2.0, abs gives 2.0, and the view shows "- 2.0".
                float difference = Float.parseFloat(finalPrice) - Float.parseFloat(price);
                DecimalFormat df = new DecimalFormat("0.0");
                tvFinalPrice.setText("- " + df.format(Math.abs(difference)));
            }
        } else {
            // With equal prices the tagged layout hides tvPrice, while the untagged layout puts
            // the price in tvPrice and a no-coupon hint in hint color in tvFinalPrice.
            if (tvFinalPrice.getTag() != null) {
                bindGoldText(context, finalPrice, tvFinalPrice);
                tvPrice.setVisibility(View.GONE);
            } else {
                bindGoldText(context, finalPrice, tvPrice);
                tvFinalPrice.setText(context.getResources().getString(R.string.base_no_coupon));
                tvFinalPrice.setTextColor(context.getResources().getColor(R.color.base_txt_color_hint7));
            }
        }
    }

    /**
     * 绑定咨询服务价格,如果存在原价  则原价显示删除线
     */
    public static void bindPrice(Context context, IMServerCardModel serverInfo, TextView tvPrice, TextView tvOldPrice) {
        // Both views are required; if either is missing, the card shows no price at all.
        if (tvPrice == null || tvOldPrice == null) {
            return;
        }
        // Both views are forced visible first because bindPriceChangeWithTag may hide the
        // old-price view on an earlier bind and does not show it again on every path.
        tvPrice.setVisibility(View.VISIBLE);
        tvOldPrice.setVisibility(View.VISIBLE);
        String price = serverInfo.getPrice();
        String displayPrice = getDisplayPrice(serverInfo);
        // Argument order swaps roles: tvPrice is the final-price view that carries the layout tag,
        // and tvOldPrice receives the struck or plain price.
        bindPriceChangeWithTag(context, displayPrice, price, tvPrice, tvOldPrice);
    }

    /**
     * 绑定订单统计
     */
    public static void bindOrderStats(Context context, TextView tvOrderStates, IMServerCardModel serverInfo, int highlightMainColor) {
        Resources resources = context.getResources();
        // All three stats must be non-empty; otherwise the view keeps whatever text it already
        // had.
        if (!TextUtils.isEmpty(serverInfo.getOrderCout())
                && !TextUtils.isEmpty(serverInfo.getCommentCount())
                && !TextUtils.isEmpty(serverInfo.getFeedbackRate())) {
            SpanTextBuilder satb = new SpanTextBuilder();
            // Builds, for example, "12<count label>  5<review label>  98%<rate label>", with only
            // the numbers in the highlight color and two spaces between groups.
            satb.appendColored(serverInfo.getOrderCout(), new ForegroundColorSpan(highlightMainColor));
            satb.append(resources.getString(R.string.consultservice_order_count));
            satb.append("  ");
            satb.appendColored(serverInfo.getCommentCount(), new ForegroundColorSpan(highlightMainColor));
            satb.append(resources.getString(R.string.consultservice_order_eva));
            satb.append("  ");
            satb.appendColored(serverInfo.getFeedbackRate() + "%", new ForegroundColorSpan(highlightMainColor));
            satb.append(resources.getString(R.string.consultservice_feed_rate));
            tvOrderStates.setText(satb);
        }
    }

    /**
     * 绑定订单信息
     */
    public static void bindOrderStatsDefault(Context context, TextView tvOrderStates, IMServerCardModel serverInfo) {
        Resources resources = context.getResources();
        if (!TextUtils.isEmpty(serverInfo.getOrderCout())
                && !TextUtils.isEmpty(serverInfo.getCommentCount())
                && !TextUtils.isEmpty(serverInfo.getFeedbackRate())) {
            SpanTextBuilder satb = new SpanTextBuilder();
            // Same layout as bindOrderStats, but the highlight color is fixed to the orange
            // resource instead of being passed in.
            int highlightMainColor = ContextCompat.getColor(context, R.color.base_orange);
            satb.appendColored(serverInfo.getOrderCout(), new ForegroundColorSpan(highlightMainColor));
            satb.append(resources.getString(R.string.consultservice_order_count));
            satb.append("  ");
            satb.appendColored(serverInfo.getCommentCount(), new ForegroundColorSpan(highlightMainColor));
            satb.append(resources.getString(R.string.consultservice_order_eva));
            satb.append("  ");
            satb.appendColored(serverInfo.getFeedbackRate() + "%", new ForegroundColorSpan(highlightMainColor));
            satb.append(resources.getString(R.string.consultservice_feed_rate));
            tvOrderStates.setText(satb);
        }
    }

    /**
     * 绑定金币,并显示 整数去转为字符串
     *
     * @param context  上下文
     * @param price    价格
     * @param priceTxt 价格显示的textview
     */
    public static void bindGoldPrice(Context context, String placeholder, String price, TextView priceTxt) {
        if (priceTxt == null) {
            return;
        }
        // Uses formatPrice alone, without the symbol or suffix added by formatPriceText, because
        // the gold icon drawable marks the currency here.
        CurrencyFormatter formatter = CurrencyFormatter.getInstance();
        String coinText = formatter.formatPrice(price);
        Drawable drawable = context.getResources().getDrawable(R.drawable.pay_recharge_gold_ingot_small);
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        priceTxt.setCompoundDrawables(drawable, null, null, null);
        // The 4 dp gap between icon and amount is converted to pixels for this screen density.
        priceTxt.setCompoundDrawablePadding(DensityUtils.dip2px(context, 4));
        // Clears any strike-through left on the view, so a view that showed a struck price before
        // shows a plain price now.
        priceTxt.setPaintFlags(priceTxt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the token is replaced, so a template with surrounding text keeps that text around
        // the amount; visibility is not changed here.
        priceTxt.setText(placeholder.replace(GOLD_PLACEHOLDER, coinText));
    }

    /**
     * 绑定金币
     *
     * @param context  上下文
     * @param price    价格
     * @param priceTxt 价格显示的textview
     */
    public static void bindGoldText(Context context, String price, TextView priceTxt) {
        bindGoldPrice(context, GOLD_PLACEHOLDER, price, priceTxt);
    }

    /**
     * 绑定金币,并显示 整数去转为字符串
     */
    public static void bindStrikeGoldPrice(boolean hasStrike, String placeholder, String price, TextView priceTxt) {
        if (priceTxt == null) {
            return;
        }
        // Unlike bindGoldPrice, the text carries the currency marker from formatPriceText, and the
        // view's drawables are left untouched.
        String coinText = formatPriceText(price);
        if (hasStrike) {
            // Adds the strike flag and keeps the other paint flags; passing false clears it.
            priceTxt.setPaintFlags(priceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        } else {
            priceTxt.setPaintFlags(priceTxt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Always made visible, which shows a view that bindPriceChange or bindPriceChangeWithTag
        // hid on an earlier bind.
        priceTxt.setVisibility(View.VISIBLE);
        priceTxt.setText(placeholder.replace(GOLD_PLACEHOLDER, coinText));
    }

    /**
     * 绑定金币并设置中划线
     *
     * @param hasStrike 是否中划线
     * @param price     价格
     * @param priceTxt  价格显示的textview
     */
    public static void bindStrikeGoldText(boolean hasStrike, String price, TextView priceTxt) {
        bindStrikeGoldPrice(hasStrike, GOLD_PLACEHOLDER, price, priceTxt);
    }

    /**
     * 绑定VIP折扣
     *
     * @param context    上下文
     * @param serverInfo 服务信息
     * @param vipLabel   折扣view
     */
    public static void bindVipDiscount(Context context,
                                       IMServerCardModel serverInfo,
                                       TextView vipLabel) {
        VipModel vipModel = serverInfo.getVipModel();
        // A VIP with free high service always gets the level label, whatever the discount fields
        // say.
        if (vipModel != null && vipModel.hasFreeHighService()) {
            vipLabel.setVisibility(View.VISIBLE);
            vipLabel.setText(context.getString(R.string.base_ask_vip_label, vipModel.getLevel()));
        } else {
            boolean hasDiscount = serverInfo.isDiscount();
            String discount = serverInfo.getDiscount();
            // A discount string counts only when it is non-empty and is neither "10" nor "0", so
            // "8" counts while "10" does not.
            boolean hasVipDiscount = !TextUtils.isEmpty(discount)
                    && !"10".equals(discount)
                    && !"0".equals(discount);
            // The label is shown if either flag holds, and its text is filled with the raw
            // discount string in both cases.
            if (!hasDiscount && !hasVipDiscount) {
                vipLabel.setVisibility(View.GONE);
            } else {
                vipLabel.setVisibility(View.VISIBLE);
                vipLabel.setText(context.getString(R.string.consultservice_discount_tip, discount));
            }
        }
    }

    /**
     * 绑定优惠券
     *
     * @param context    上下文
     * @param serverInfo 服务信息
     * @param couponTag  优惠券view
     */
    public static void bindCoupon(Context context,
                                  IMServerCardModel serverInfo,
                                  TextView couponTag) {
        // The nested Coupon object is preferred; the model's own couponAmount and mininum fields
        // are used only when it is absent or has no amount.
        IMServerCardModel.Coupon coupon = serverInfo.getCoupon();
        if (coupon != null && !TextUtils.isEmpty(coupon.getCouponAmount())) {
            couponTag.setVisibility(View.VISIBLE);
            couponTag.setText(context.getString(R.string.consultservice_prize_tip,
                    NumberFormatUtils.formatFloatString(coupon.getMininum()),
                    NumberFormatUtils.formatFloatString(coupon.getCouponAmount())));
        } else {
            // Hidden first so the fallback path ends hidden unless its own amount check passes.
            couponTag.setVisibility(View.GONE);
            //这里有两套优惠券信息.....
            String couponAmount = serverInfo.getCouponAmount();
            String mininum = serverInfo.getMininum();
            // The fallback needs an amount that is not empty and not "0"; mininum is formatted
            // without its own check.
            boolean hasCoupon = !TextUtils.isEmpty(couponAmount) && !"0".equals(couponAmount);
            if (hasCoupon) {
                couponTag.setVisibility(View.VISIBLE);
                couponTag.setText(context.getString(R.string.consultservice_prize_tip,
                        NumberFormatUtils.formatFloatString(mininum),
                        NumberFormatUtils.formatFloatString(couponAmount)));
            }
        }
    }

    public static void bindCouponInfo(Context context, IMServerCardModel.Coupon couponInfo, TextView couponTag) {
        // Same rule as the first branch of bindCoupon, but with no fallback: a null coupon or an
        // empty amount hides the tag.
        if (couponInfo != null && !TextUtils.isEmpty(couponInfo.getCouponAmount())) {
            couponTag.setVisibility(View.VISIBLE);
            couponTag.setText(context.getString(R.string.consultservice_prize_tip,
                    NumberFormatUtils.formatFloatString(couponInfo.getMininum()),
                    NumberFormatUtils.formatFloatString(couponInfo.getCouponAmount())));
        } else {
            couponTag.setVisibility(View.GONE);
        }

    }

    /**
     * 根据配置信息，是否使用金币
     *
     * @param orgPrice 原始价格
     * @return 根据配置格式化的价格数据
     */
    public static String formatPriceText(String orgPrice) {
        String formatPrice = CurrencyFormatter.getInstance().formatPrice(orgPrice);
        // The coin setting decides the form: a fixed suffix is appended after the number, or else
        // the formatter's symbol goes in front; e.g. with symbol "$" and formatted "9.9" the
        // result is "$9.9".
        return AppConfig.ConfigHolder.getInstance().isCoinCurrency() ?
                formatPrice + "元寶" :
                CurrencyFormatter.getInstance().getSymbol() + formatPrice;
    }

    /**
     * Never returns null or empty, which the equals call in bindPriceChangeWithTag depends on.
     */
    private static String getDisplayPrice(IMServerCardModel serverInfo) {
        // A holder of the high-service VIP sees a price of zero, regardless of the price fields.
        if (serverInfo.hasHighServerVip()) {
            return "0";
        }

        String finalPrice = serverInfo.getFinalPrice();
        // Zero is matched only as the strings "0" and "0.00", so "0.0" would be taken as a real
        // final price.
        if (TextUtils.isEmpty(finalPrice) || "0".equals(finalPrice) || "0.00".equals(finalPrice)) {
            finalPrice = serverInfo.getDiscountPrice();
            if (TextUtils.isEmpty(finalPrice) || "0".equals(finalPrice) || "0.00".equals(finalPrice)) {
                // Last resort after final and discount prices: e.g. final "0.00", discount "" and
                // price "30" give "30"; if all three are empty or zero, the result is "0".
                String price = serverInfo.getPrice();
                if (!TextUtils.isEmpty(price) && !"0".equals(price) && !"0.00".equals(price)) {
                    return price;
                }
                return "0";
            }

            return finalPrice;
        }

        return finalPrice;
    }


}
