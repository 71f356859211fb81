/*
 * Static helpers that fill the views of a service card from an IMServerCardModel or raw strings.
 * They cover tag strips and flow layouts, free-call notes, sales progress or review stats,
 * gold-icon and struck-through prices, discount labels and coupon tips. bindProgressOrCount
 * chooses between bindProgress and bindOrderStatsOrange. bindServerPrice picks a price with
 * pickPrice and passes it to bindPriceWithTag, which writes through bindGoldText and
 * bindStrikeGoldText. No state is kept: each method writes text, paint flags and visibility
 * straight onto the views it is given. Most methods set visibility in both directions, so a view
 * bound again for another model is reset.
 */
package com.dormenex.service.helper;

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
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.utils.CurrencyFormatter;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.PriceUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder;
import com.talvavan.lingjidashi.base.lib.view.ServerItemProgressView;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 服务Item公共的Bind方法
 */
public class ServerCardBinder {

    /**
     * Placeholder in a price format string. The format overloads of bindGoldText and
     * bindStrikeGoldText replace every occurrence of it with the formatted price, and the short
     * overloads use it as the whole format, so the text is the price alone.
     */
    public static final String GOLD_TAG = "{gold}";

    /**
     * Joins the tags into one line separated by " | " and hides the view when the list is null or
     * empty, so the trimming below always has at least one separator to remove.
     */
    public static void setTagText(TextView tag, List<String> tagList) {
        if (tagList == null || tagList.isEmpty()) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            StringBuilder tagsBuilder = new StringBuilder();
            for (String str : tagList) {
                tagsBuilder.append(str);
                tagsBuilder.append(" | ");
            }
            // Drops the trailing " | " (three characters) left by the loop; e.g. ["A", "B"] builds
            // "A | B | " and ends as "A | B".
            tagsBuilder.delete(tagsBuilder.length() - 3, tagsBuilder.length());
            tag.setText(tagsBuilder);
        }
    }

    /**
     * 绑定TagItem，支持自定义背景与字体色
     *
     * @param context    context
     * @param flowLayout TagFlowLayout
     * @param tags       数据
     * @param tagBg      tag背景资源
     * @param tagColor   tag字体色
     */
    public static void bindTags(Context context,
                                TagFlowLayout flowLayout,
                                List<String> tags,
                                int tagBg,
                                int tagColor) {
        if (tags == null || tags.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        // The anonymous adapter captures context, tagBg and tagColor, and builds a new TextView
        // for each position on every getView call rather than reusing views.
        flowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                return createTagView(tag);
            }

            @NonNull
            private TextView createTagView(String tag) {
                TextView tagView = new TextView(context);
                tagView.setText(tag);
                tagView.setTextColor(tagColor);
                tagView.setBackgroundResource(tagBg);
                tagView.setTextSize(12f);
                // Long tags are capped at seven ems on a single line and cut with a trailing
                // ellipsis.
                tagView.setMaxEms(7);
                tagView.setMaxLines(1);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                // Padding is given in raw pixels, not dp, so its visual size varies with screen
                // density.
                tagView.setPadding(27, 10, 27, 10);
                return tagView;
            }
        });
    }


    /**
     * 大师页面Tag绑定，Tag为蓝色
     */
    public static void bindTeacherTags(Context context, TagFlowLayout tagLayout, List<String> tags) {
        // tagColor must be a resolved color int, so the color resource is looked up here before
        // delegating; tagBg stays a drawable resource id.
        bindTags(context, tagLayout, tags, R.drawable.base_bg_teacher_tag, context.getResources().getColor(R.color.base_color_3686FF));
    }

    /**
     * 赠送免费时间x天内有效
     */
    public static void bindGivenCall(Context context, View view, TextView desc1, TextView desc2, int validTerm, int freeTerm) {
        // Only the container is null-checked; desc1 and desc2 are dereferenced whenever freeTerm
        // is positive.
        if (view == null) {
            return;
        }
        // A zero or negative free term hides the whole block; otherwise both numbers are inserted
        // into their format strings as text.
        if (freeTerm <= 0) {
            view.setVisibility(View.GONE);
        } else {
            desc1.setText(context.getString(R.string.consultservice_givencall_server_days, String.valueOf(validTerm)));
            desc2.setText(context.getString(R.string.consultservice_givencall_call_minute, String.valueOf(freeTerm)));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定服务项目购买人数与销售进度,限时优惠剩余石沙进度条，普通优惠与无优惠订单好评与好评率，
     *
     * @param context         context
     * @param server          服务项目
     * @param progressView    进度条
     * @param buyCountView    购买人数
     * @param orderReviewView 订单好评与好评率
     */
    public static void bindProgressOrCount(Context context, IMServerCardModel server, ServerItemProgressView progressView, TextView buyCountView, TextView orderReviewView) {
        // Three outcomes: a limited-time discount shows the progress bar and buyer count; any
        // other discount, or no discount, shows the orange review line instead. Each branch sets
        // all three visibilities, so the card is fully reset.
        if (server.isDiscount()) {
            if (server.isLimitDiscount()) {
                progressView.setVisibility(View.VISIBLE);
                buyCountView.setVisibility(View.VISIBLE);
                orderReviewView.setVisibility(View.GONE);
                bindProgress(context, progressView, buyCountView, server);
            } else {
                progressView.setVisibility(View.GONE);
                buyCountView.setVisibility(View.GONE);
                orderReviewView.setVisibility(View.VISIBLE);
                bindOrderStatsOrange(context, orderReviewView, server);
            }
        } else {
            progressView.setVisibility(View.GONE);
            buyCountView.setVisibility(View.GONE);
            orderReviewView.setVisibility(View.VISIBLE);
            bindOrderStatsOrange(context, orderReviewView, server);
        }
    }

    /**
     * 绑定服务项目的销售进度，兼容销售完成情况
     *
     * @param context      context
     * @param seller       进度
     * @param serverCardVO 服务详情
     */
    public static void bindProgress(Context context, ServerItemProgressView seller, TextView saleNumView, IMServerCardModel serverCardVO) {
        Resources res = context.getResources();
        // The percentage goes to the progress view as is. When the item is sold out, the count
        // view shows the sold-out string instead of the buyer count, and an empty use count is
        // shown as "0".
        seller.setProgressData(serverCardVO.getPercentage());
        saleNumView.setText(serverCardVO.saleOut()
                ? res.getString(R.string.base_server_sale_out)
                : res.getString(R.string.base_server_buy_count, TextUtils.isEmpty(serverCardVO.getUseNum())
                ? "0" : serverCardVO.getUseNum()));
    }

    /**
     * 价格绑定，如果原始价格与sell_price相同，则只显示原始价格，如不相同，则在原始价格划一道线
     *
     * @param context        context
     * @param sellPriceView  折扣价格
     * @param orginPriceView 非折扣价格
     */
    public static void bindPrice(Context context, String price, String sellPrice, TextView sellPriceView, TextView orginPriceView) {
        // price.equals throws on a null price, so price must be non-null. When the two differ,
        // price is shown with the gold icon and sellPrice is shown struck through with its
        // currency unit; when they are equal, the second view is hidden.
        if (!price.equals(sellPrice)) {
            bindGoldText(context, price, sellPriceView);
            bindStrikeGoldText(true, sellPrice, orginPriceView);
        } else {
            bindGoldText(context, price, sellPriceView);
            orginPriceView.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-null tag on sellPriceView selects the layout. With a tag, price goes to
     * sellPriceView and sellPrice is struck through in orginPriceView. Without one, orginPriceView
     * holds the gold price and sellPriceView holds either the difference or the no-coupon text.
     */
    public static void bindPriceWithTag(Context context, String price, String sellPrice, TextView sellPriceView, TextView orginPriceView) {
        if (!price.equals(sellPrice)) {
            bindGoldText(context, price, orginPriceView);
            if (sellPriceView.getTag() != null) {
                // The gold price goes to sellPriceView and orginPriceView shows the struck price.
                bindGoldText(context, price, sellPriceView);
                bindStrikeGoldText(true, sellPrice, orginPriceView);
            } else {
                // Both strings must parse as floats or NumberFormatException is thrown. The
                // difference is shown as its absolute value with one decimal; e.g. price "99" and
                // sellPrice "79.5" give 19.5 and the text "- 19.5".
                float plusPrice = Float.parseFloat(price) - Float.parseFloat(sellPrice);
                sellPriceView.setText("- " + new DecimalFormat("0.0").format(Math.abs(plusPrice)));
            }
        } else {
            // Equal prices: with a tag the second view is hidden; without one the gold price goes
            // to orginPriceView and sellPriceView shows the no-coupon string.
            if (sellPriceView.getTag() != null) {
                bindGoldText(context, price, sellPriceView);
                orginPriceView.setVisibility(View.GONE);
            } else {
                bindGoldText(context, price, orginPriceView);
                sellPriceView.setText(context.getResources().getString(R.string.base_no_coupon));
            }
        }
    }

    public static void bindServerPrice(Context context, IMServerCardModel mode, TextView sellPriceView, TextView orginPriceView) {
        // Both views are required; if either is null, the whole bind is skipped.
        if (sellPriceView == null || orginPriceView == null) {
            return;
        }
        // Both views are made visible first, so a GONE left by an earlier bind is undone;
        // bindPriceWithTag may hide orginPriceView again.
        sellPriceView.setVisibility(View.VISIBLE);
        orginPriceView.setVisibility(View.VISIBLE);
        String originPrice = mode.getPrice();
        String sellPrice = pickPrice(mode);
        // Argument order matters here. The picked price (final, discount or original) is passed as
        // price and the model's list price as sellPrice. In tag mode, the picked price therefore
        // gets the gold icon and the list price is struck through, unless the two strings are
        // equal.
        bindPriceWithTag(context, sellPrice, originPrice, sellPriceView, orginPriceView);
    }


    public static void bindOrderStats(Context context, TextView textView, IMServerCardModel serverCardVO, int rateColor) {
        Resources res = context.getResources();
        // All three counts must be non-empty; otherwise the view keeps whatever text it had. The
        // order count is only checked, not shown. The result reads: comment count, the evaluation
        // label, two spaces, the rate with "%", then the rate label, with both numbers in
        // rateColor.
        if (!TextUtils.isEmpty(serverCardVO.getOrderCout()) &&
                !TextUtils.isEmpty(serverCardVO.getCommentCount()) &&
                !TextUtils.isEmpty(serverCardVO.getFeedbackRate())) {

            SpanStringBuilder stringBuilder = new SpanStringBuilder();
            stringBuilder.appendColored(serverCardVO.getCommentCount(), new ForegroundColorSpan(rateColor));
            stringBuilder.append(res.getString(R.string.consultservice_order_eva));
            stringBuilder.append("  ");
            stringBuilder.appendColored(serverCardVO.getFeedbackRate() + "%", new ForegroundColorSpan(rateColor));
            stringBuilder.append(res.getString(R.string.consultservice_feed_rate));
            textView.setText(stringBuilder);
        }
    }

    /**
     * 显示橙色
     */
    public static void bindOrderStatsOrange(Context context, TextView textView, IMServerCardModel serverCardVO) {
        Resources res = context.getResources();
        // Same layout and same empty-field rule as bindOrderStats, with the color fixed to
        // base_orange.
        if (!TextUtils.isEmpty(serverCardVO.getOrderCout()) &&
                !TextUtils.isEmpty(serverCardVO.getCommentCount()) &&
                !TextUtils.isEmpty(serverCardVO.getFeedbackRate())) {

            SpanStringBuilder stringBuilder = new SpanStringBuilder();
            int rateColor = ContextCompat.getColor(context, R.color.base_orange);
            stringBuilder.appendColored(serverCardVO.getCommentCount(), new ForegroundColorSpan(rateColor));
            stringBuilder.append(res.getString(R.string.consultservice_order_eva));
            stringBuilder.append("  ");
            stringBuilder.appendColored(serverCardVO.getFeedbackRate() + "%", new ForegroundColorSpan(rateColor));
            stringBuilder.append(res.getString(R.string.consultservice_feed_rate));
            textView.setText(stringBuilder);
        }
    }

    public static void bindGoldText(Context context, String format, String price, TextView textView) {
        if (textView == null) {
            return;
        }
        // The price is formatted first and replaces every GOLD_TAG in format, so format may add
        // text around the price.
        String realPrice = CurrencyFormatter.getInstance().formatPrice(price);
        Drawable goldIcon = context.getResources().getDrawable(R.drawable.pay_recharge_gold_ingot_small);
        // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are set
        // to its minimum size first.
        goldIcon.setBounds(0, 0, goldIcon.getMinimumWidth(), goldIcon.getMinimumHeight());
        textView.setCompoundDrawables(goldIcon, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 4.0F));
        // The strike flag is cleared, so a view struck through by an earlier bindStrikeGoldText
        // call shows a plain price.
        textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText(format.replace(GOLD_TAG, realPrice));
    }

    public static void bindGoldText(Context context, String price, TextView textView) {
        bindGoldText(context, GOLD_TAG, price, textView);
    }

    public static void bindStrikeGoldText(boolean strike, String format, String price, TextView textView) {
        if (textView == null) {
            return;
        }
        // formatGoldPrice adds the currency unit or the ingot suffix; unlike bindGoldText, no icon
        // is set here.
        price = formatGoldPrice(price);
        if (strike) {
            // Adds the strike flag and keeps the other paint flags. When strike is false, the
            // strike flag is cleared.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The view is made visible here, which undoes a GONE set on it by bindPrice or
        // bindPriceWithTag during an earlier bind.
        textView.setVisibility(View.VISIBLE);
        textView.setText(format.replace(GOLD_TAG, price));
    }

    public static void bindStrikeGoldText(boolean strike, String price, TextView textView) {
        bindStrikeGoldText(strike, GOLD_TAG, price, textView);
    }

    public static void bindDiscount(Context context, IMServerCardModel serverCardVO, TextView discountView) {
        VipModel vipModel = serverCardVO.getVipModel();
        // A VIP model with a free high service takes priority and shows the VIP label with its
        // level, whatever the discount fields hold.
        if (vipModel != null && vipModel.hasFreeHighService()) {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(context.getString(R.string.base_ask_vip_label, vipModel.getLevel()));
        } else {
            boolean isDiscount = serverCardVO.isDiscount();
            String discount = serverCardVO.getDiscount();
            // A discount string counts as a tip only when it is non-empty and neither "10" nor
            // "0". The label shows if the model is marked as discounted or the tip holds, and the
            // text uses the discount string as it is.
            boolean showTip = !TextUtils.isEmpty(discount)
                    && !"10".equals(discount)
                    && !"0".equals(discount);
            if (isDiscount || showTip) {
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(context.getString(R.string.consultservice_discount_tip, discount));
            } else {
                discountView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 优惠券，显示满Y减X
     */
    public static void bindCoupon(Context context, IMServerCardModel serverCardVO, TextView couponView) {
        // A Coupon object with an amount wins. Otherwise the flat coupon fields on the model are
        // used, and the view stays hidden unless that amount is non-empty and not "0". The minimum
        // goes first in the format, the amount second.
        IMServerCardModel.Coupon coupon = serverCardVO.getCoupon();
        if (coupon != null && !TextUtils.isEmpty(coupon.getCouponAmount())) {
            couponView.setVisibility(View.VISIBLE);
            couponView.setText(context.getString(R.string.consultservice_prize_tip,
                    PriceUtils.formatAmount(coupon.getMininum()),
                    PriceUtils.formatAmount(coupon.getCouponAmount())));
        } else {
            // Hidden first; the view is shown again below only when the fallback amount is usable.
            couponView.setVisibility(View.GONE);
            String couponPrice = serverCardVO.getCouponAmount();
            String limitPriceValue = serverCardVO.getMininum();
            if (!TextUtils.isEmpty(couponPrice) && !"0".equals(couponPrice)) {
                couponView.setVisibility(View.VISIBLE);
                couponView.setText(context.getString(R.string.consultservice_prize_tip,
                        PriceUtils.formatAmount(limitPriceValue),
                        PriceUtils.formatAmount(couponPrice)));
            }
        }
    }

    public static void bindCoupon(Context context, IMServerCardModel.Coupon coupon, TextView couponView) {
        // Same as the first branch of the model overload, with no fallback: a null coupon or an
        // empty amount hides the view.
        if (coupon != null && !TextUtils.isEmpty(coupon.getCouponAmount())) {
            couponView.setVisibility(View.VISIBLE);
            couponView.setText(context.getString(R.string.consultservice_prize_tip,
                    PriceUtils.formatAmount(coupon.getMininum()),
                    PriceUtils.formatAmount(coupon.getCouponAmount())));
        } else {
            couponView.setVisibility(View.GONE);
        }
    }

    public static String formatGoldPrice(String fee) {
        fee = CurrencyFormatter.getInstance().formatPrice(fee);
        // Ingot mode appends "元寶" to the formatted price; otherwise the currency unit is put in
        // front. E.g. a formatted "12" becomes "12元寶", or the unit followed by "12".
        return UserSession.getUserInfo().isIngotMode() ? (fee + "元寶")
                : (CurrencyFormatter.getInstance().getCurrencyUnit() + fee);

    }

    /**
     * 依次取最终价、折扣价、原价中第一个有效值，都无效时为"0"
     */
    private static String pickPrice(IMServerCardModel serverDetailsBean) {
        // A high-service VIP model always yields "0", before any price is read.
        if (serverDetailsBean.hasHighServerVip()) {
            return "0";
        }
        String finalPrice = serverDetailsBean.getFinalPrice();
        // A price counts as missing when it is empty, "0" or "0.00"; other zero spellings such as
        // "0.0" pass through. E.g. final "0.00", discount "" and price "59" yield "59".
        if (TextUtils.isEmpty(finalPrice) || "0".equals(finalPrice) || "0.00".equals(finalPrice))
            finalPrice = serverDetailsBean.getDiscountPrice();
        if (TextUtils.isEmpty(finalPrice) || "0".equals(finalPrice) || "0.00".equals(finalPrice))
            finalPrice = serverDetailsBean.getPrice();
        // If all three prices are missing, the result is normalised to "0".
        if (TextUtils.isEmpty(finalPrice) || "0".equals(finalPrice) || "0.00".equals(finalPrice)) {
            finalPrice = "0";
        }
        return finalPrice;
    }


}
