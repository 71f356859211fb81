/*
 * Renders a chat message that recommends a paid service as a card and records impressions and
 * taps. onCreateViewHolder inflates the receiver layout, and the holder looks up its child views
 * once. onBindViewHolder then fills the card from the message's RecommendServerMsg, passing price,
 * discount, coupon and order stats to private or static helpers and passing day, given-call and
 * tag badges to ServerCardBinder. Holders are reused, so each helper sets both its shown and its
 * hidden state. The buy button hands the service to the ChatEventListener given at construction,
 * and a tap on the card routes its detail URL through the HomeService looked up in the
 * constructor.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dormenex.service.helper.ServerCardBinder;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.view.ExpandTextView;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import oms.mmc.util.OnDebouncedClickListener;

import java.util.HashMap;

public class RecommendServerItem3 extends BaseMsgItem<MsgListModel.MsgItem, RecommendServerItem3.RecommendServerViewHolder> {

    protected FragmentActivity activity;
    /**
     * Looked up once through the router path; it may be null, so the card click checks it before
     * routing.
     */
    private HomeService homeService;

    public RecommendServerItem3(FragmentActivity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }

    /**
     * Picks the shown price by falling back from final price to discount price to list price.
     * Empty, "0" and "0.00" count as missing, and the result ends at "0" when all three are
     * missing. For example, final "0", discount "59.00" and price "99.00" show 59.00 in gold and
     * 99.00 struck through.
     */
    private void bindPrice(Context context, RecommendServerMsg service, TextView
            priceTV, TextView originPriceTV) {
        priceTV.setVisibility(View.VISIBLE);
        originPriceTV.setVisibility(View.VISIBLE);
        String priceStr = service.getFinalPrice();
        if (TextUtils.isEmpty(priceStr) || "0".equals(priceStr) || "0.00".equals(priceStr)) {
            priceStr = service.getDiscountPrice();
            if (TextUtils.isEmpty(priceStr) || "0".equals(priceStr) || "0.00".equals(priceStr)) {
                priceStr = service.getPrice();
            }
            if (TextUtils.isEmpty(priceStr) || "0".equals(priceStr) || "0.00".equals(priceStr)) {
                priceStr = "0";
            }
        }
        if (priceStr == null) {
            priceStr = "0";
        }
        // The comparison is textual, so "99" and "99.00" count as different prices and the
        // struck-through original is shown.
        if (!priceStr.equals(service.getPrice())) {
            ServerCardBinder.bindGoldText(context, priceStr, priceTV);
            ServerCardBinder.bindStrikeGoldText(true, service.getPrice(), originPriceTV);
        } else {
            ServerCardBinder.bindGoldText(context, priceStr, priceTV);
            // Clearing the text as well as hiding the view keeps a reused holder from carrying an
            // old original price.
            originPriceTV.setVisibility(View.GONE);
            originPriceTV.setText("");
        }
    }

    /**
     * Static and public, so other screens can reuse it. With order count "120", comment count "30"
     * and feedback rate "98", it builds "120<order label>  30<eva label>  98%<rate label>", with
     * each number coloured base_orange.
     */
    public static void setOrderStatsText(@NonNull Context context, @NonNull TextView orderStatsNumTV, @NonNull RecommendServerMsg serverMsg) {
        Resources resources = context.getResources();

        // All three counts must be non-empty. Otherwise the method clears the TextView and
        // returns, so a reused holder shows no old numbers.
        if (TextUtils.isEmpty(serverMsg.getOrderCount()) || TextUtils.isEmpty(serverMsg.getCommentCount())
                || TextUtils.isEmpty(serverMsg.getFeedbackRate())) {
            orderStatsNumTV.setText("");
            return;
        }
        SpanTextBuilder builder = new SpanTextBuilder();
        int color = ContextCompat.getColor(context, R.color.base_orange);
        builder.appendSpan(serverMsg.getOrderCount(), new ForegroundColorSpan(color));
        builder.append(resources.getString(R.string.consultservice_order_count));
        builder.append("  ");
        builder.appendSpan(serverMsg.getCommentCount(), new ForegroundColorSpan(color));
        builder.append(resources.getString(R.string.consultservice_order_eva));
        builder.append("  ");
        // The percent sign is appended here, so the feedback rate is expected as a bare number.
        builder.appendSpan(serverMsg.getFeedbackRate() + "%", new ForegroundColorSpan(color));
        builder.append(resources.getString(R.string.consultservice_feed_rate));
        orderStatsNumTV.setText(builder);
    }

    /**
     * isDiscount为真，或discount不为空且不为0、10时，显示折扣提示；否则隐藏
     */
    private void bindDiscount(Context context, RecommendServerMsg serverMsg, TextView discountTV) {
        boolean isDiscount = serverMsg.isDiscount();
        String discountTip = serverMsg.getDiscount();

        boolean hasDiscountTip = !TextUtils.isEmpty(discountTip) && !"10".equals(discountTip) && !"0".equals(discountTip);

        // When only isDiscount is true, discountTip can still be empty or null, and it is passed
        // into the format string as it is.
        if (isDiscount || hasDiscountTip) {
            discountTV.setVisibility(View.VISIBLE);
            discountTV.setText(context.getString(R.string.consultservice_discount_tip, discountTip));
        } else {
            discountTV.setVisibility(View.GONE);
        }
    }

    private void bindCoupon(Context context, RecommendServerMsg serverMsg, TextView couponTV) {
        // Hidden first, so the coupon line stays hidden on a reused holder unless this message has
        // a non-empty coupon amount other than "0". The minimum price is formatted without its own
        // emptiness check.
        couponTV.setVisibility(View.GONE);
        String couponAmount = serverMsg.getCouponAmount();
        String minimunPrice = serverMsg.getMininum();
        if (!TextUtils.isEmpty(couponAmount) && !"0".equals(couponAmount)) {
            // 有优惠券
            couponTV.setVisibility(View.VISIBLE);   //是否显示优惠券
            couponTV.setText(context.getString(R.string.consultservice_prize_tip,
                    NumberFormatUtils.formatPrice(minimunPrice),
                    NumberFormatUtils.formatPrice(couponAmount)));
        }
    }

    @NonNull
    @Override
    protected RecommendServerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup container) {
        // attachToRoot is false because the list attaches the item view itself.
        return new RecommendServerViewHolder(
                inflater.inflate(R.layout.answer_chat_recommend_server_msg_receiver_item, container, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendServerViewHolder holder, @NonNull MsgListModel.MsgItem data) {
        RecommendServerMsg service = data.getService();

        // 推荐服务卡片推送
        HashMap<String, String> serverMap = new HashMap<>(1);
        // This impression event fires on every bind, so a card that scrolls out and back in is
        // counted again.
        serverMap.put("t_uid", service.getTeacherId());
        serverMap.put("server_id", service.getId());
        StatisticsHelper.onEvent("chat_room_service_push", "咨询室_对话服务卡片推送", serverMap);

        getImageLoader().loadImage(activity, data.getFromUser().getAvatar(), holder.avatar, -1);
        bindAvatar(activity, holder.avatar, data);

        // The top tip is shown only for non-empty text and is hidden otherwise, so an old tip does
        // not remain.
        if (!TextUtils.isEmpty(service.getTip())) {
            holder.topTip.setVisibility(View.VISIBLE);
            holder.topTip.setText(service.getTip());
        } else {
            holder.topTip.setVisibility(View.GONE);
        }

        //服务的标题
        holder.serverTitle.setText(service.getName());

        // ServerCardBinder fills the top tag area with the service days and the given-call value.
        ServerCardBinder.bindGivenCall(holder.getContext(),
                holder.topTagLayout, holder.serverDay, holder.serverGivenCall,
                service.getServerDays(), service.getGivingVoc());

        bindDiscount(holder.getContext(), service, holder.serverDiscount);   //折扣

        bindCoupon(holder.getContext(), service, holder.serverPrize);   //优惠券

        // Trimming only non-empty text avoids calling trim on a null intro; a null or empty intro
        // goes to setContent unchanged.
        String intro = service.getIntro();
        if (!TextUtils.isEmpty(intro)) {
            intro = intro.trim();
        }
        // The expanded state is kept on the message item rather than on the view, so it comes back
        // after the holder is reused. The listener writes every toggle back to it.
        holder.contentView.setContent(intro, data.isShow(), new ExpandTextView.ShowMoreListener() {
            @Override
            public void onExpandChanged(boolean expand) {
                data.setShow(expand);
            }
        });

        //服务的标签
        ServerCardBinder.bindTeacherTags(holder.getContext(), holder.serverTag,
                service.getTags());

        // Clears serverExtra when any of the three counts is missing.
        setOrderStatsText(holder.getContext(), holder.serverExtra, service);

        //服务的价格
        bindPrice(holder.getContext(), service, holder.serverPrice, holder.serverPriceOrigin);

        // Set on every bind, so the button label does not depend on the layout's default text.
        holder.serverBuy.setText(holder.getString(R.string.consultservice_ask_teacher_pay_now));

        // The purchase action lives in doClick. The listener is read at click time, and when it is
        // null only the order statistic is recorded.
        holder.serverBuy.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // 服务立即下单
                ChatEventListener listener = RecommendServerItem3.this.getListener();
                if (listener != null) {
                    listener.onRecommendServer(service);
                }

                // Uses the same t_uid and server_id keys as the impression event, so push and
                // order events can be matched per teacher and service.
                HashMap<String, String> buyMap = new HashMap<>(1);
                buyMap.put("t_uid", service.getTeacherId());
                buyMap.put("server_id", service.getId());
                StatisticsHelper.onEvent("chat_room_service_push_order", "咨询室_对话服务卡片_下单", buyMap);
            }
        });

        //服务的点击事件(打开详情)
        holder.serverContainer.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (RecommendServerItem3.this.homeService != null) {
                    RecommendServerItem3.this.homeService.routerUrl(service.getDetailUrl());
                }
            }
        });

        // The report badge is shown only when getServiceReport returns exactly 1; any other value
        // hides it.
        if (service.getServiceReport() == 1) {
            holder.serverReport.setVisibility(View.VISIBLE);
        } else {
            holder.serverReport.setVisibility(View.GONE);
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Holds direct references to the card's child views so binding does not search the view tree
     * again.
     */
    static class RecommendServerViewHolder extends RViewHolder {

        private final ImageView avatar;
        private TextView topTip;
        private TextView serverReport;
        private TextView serverTitle;
        private TextView serverDiscount;
        private TextView serverPrize;
        private LinearLayout serverContainer;
        private TextView serverText;
        private TagFlowLayout serverTag;
        private TextView serverExtra;
        private TextView serverPriceOrigin;
        private TextView serverPrice;
        private TextView serverBuy;
        private final View topTagLayout;
        private final TextView serverDay;
        private final TextView serverGivenCall;
        private final ExpandTextView contentView;

        /**
         * Each cast fixes the widget type expected in
         * answer_chat_recommend_server_msg_receiver_item. A mismatched widget in the layout fails
         * here with a ClassCastException when the holder is created, not later during binding.
         */
        public RecommendServerViewHolder(@NonNull View itemView) {
            super(itemView);
            serverContainer = (LinearLayout) getView(R.id.llServerContainer);
            avatar = (ImageView) getView(R.id.avatar);
            topTip = (TextView) getView(R.id.top_tip);
            serverReport = (TextView) getView(R.id.server_report);
            serverTitle = (TextView) getView(R.id.server_title);
            serverDiscount = (TextView) getView(R.id.server_discount);
            serverPrize = (TextView) getView(R.id.server_prize);
            serverText = (TextView) getView(R.id.server_text);
            serverTag = (TagFlowLayout) getView(R.id.server_tag);
            serverExtra = (TextView) getView(R.id.server_extra);
            serverPriceOrigin = (TextView) getView(R.id.server_price_origin);
            serverPrice = (TextView) getView(R.id.server_price);
            serverBuy = (TextView) getView(R.id.server_buy);

            topTagLayout = getView(R.id.top_tag_lay);
            serverDay = (TextView) getView(R.id.server_day);
            serverGivenCall = (TextView) getView(R.id.server_given_call);

            contentView = (ExpandTextView) getView(R.id.etvContent);
        }
    }


}
