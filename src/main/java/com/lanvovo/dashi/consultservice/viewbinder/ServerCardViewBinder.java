/*
 * Renders one service card row in a RecyclerView list from an IMServerCardModel, in one of three
 * modes fixed by the constructor used: a plain selectable card, a card with a buy button, or a
 * recommend-setting card. onCreateViewHolder inflates the row, and ServerCardViewHolder looks up
 * its views. onBindViewHolder sets the mode's header row, hands name, gift days, discount, coupon,
 * tags, price and order stats to ServerCardBinder helpers, and wires the click handlers. Clicks
 * reach the caller through ServerCardClickListener, ServerCardListener, or both when both are
 * non-null.
 */
package com.lanvovo.dashi.consultservice.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarel.server.helper.ServerCardClickListener;
import com.dormenex.service.helper.ServerCardBinder;
import com.lanvovo.consultservice.R;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

/**
 * 服务卡片ViewBinder
 */
public class ServerCardViewBinder extends ItemViewBinder<IMServerCardModel, ServerCardViewBinder.ServerCardViewHolder> {
    /**
     * Holds the simple class name, "ServerCardViewBinder", which is set as the tag of both price
     * views on every bind.
     */
    private final String logTag = this.getClass().getSimpleName();

    /**
     * Set only by the first two constructors, so it is null in recommend mode.
     */
    private ServerCardClickListener clickListener;
    /**
     * When true, the buy button takes the place of the select icon and only the button reacts to
     * clicks. It stays false with either one-argument constructor.
     */
    private boolean showBuyButton;
    /**
     * Set only by the ServerCardListener constructor, so recommend mode never shows the buy
     * button.
     */
    private boolean showRecommend;
    /**
     * Receives item, question-mark and set-default clicks. It is null unless the recommend
     * constructor was used.
     */
    private ServerCardListener listener;

    /**
     * @param clickListener 卡片点击事件
     */
    public ServerCardViewBinder(ServerCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * @param clickListener 卡片点击事件
     * @param showBuyButton 是否显示购买按钮
     */
    public ServerCardViewBinder(ServerCardClickListener clickListener, boolean showBuyButton) {
        this.clickListener = clickListener;
        this.showBuyButton = showBuyButton;
    }
    /**
     * @param listener 默认推荐设置模式的回调
     */
    public ServerCardViewBinder(ServerCardListener listener) {
        this.listener = listener;
        this.showRecommend = true;
    }

    @Override
    @NonNull
    protected ServerCardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so that RecyclerView attaches the row itself while the parent
        // still supplies its layout params, which the buy-mode bind later casts.
        final View itemView = inflater.inflate(R.layout.consultservice_service_item, parent, false);
        return new ServerCardViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServerCardViewHolder holder, @NonNull IMServerCardModel model) {
        //设置推荐服务的标题
        if (showRecommend) {
            holder.setRecommendStyle(holder.title, holder.setAsRecommend, holder.question);
            // INVISIBLE rather than GONE, so the divider keeps its space in recommend mode.
            holder.divider.setVisibility(View.INVISIBLE);
            // The label names the opposite action: "cancel" when the card already is the default,
            // "set" otherwise.
            holder.setAsRecommend.setText(model.isDefaultRecommend()?
                    R.string.consultservice_cancel_set_as_recommend_default:
                    R.string.consultservice_set_as_recommend_default);
            int recommendTagRes =  model.isDefaultRecommend() ?
                    R.string.consultservice_recommend_tag_server: R.string.consultservice_recommend_tag_other_server;
            holder.title.setText(recommendTagRes);
            //点击事件
            holder.question.setOnClickListener(new SafeClick.LoginGuardClickListener(){
                @Override
                public void doClick(View v) {
                    if (null != listener) {
                        listener.onQuestionClick();
                    }
                }
            });
            holder.setAsRecommend.setOnClickListener(new SafeClick.LoginGuardClickListener(){
                @Override
                public void doClick(View v) {
                    if (null != listener) {
                        //true: 为默认设置
                        //false: 取消默认设置
                        if (!model.isDefaultRecommend()) {
                            //设置为默认服务
                            listener.onSetRecommend(model,true);
                        }else {
                            //取消设置为默认服务
                            listener.onSetRecommend(model,false);
                        }
                    }
                }
            });
        }else {
            //原服务推荐标题
            holder.setTextStyle(holder.title, holder.setAsRecommend, holder.question);
            // Plain mode hides the recommend row with GONE but keeps the divider visible. Earlier
            // recommend click handlers remain on the hidden views.
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.text.setText(model.getName());
        ServerCardBinder.bindGivenCall(holder.getContext(), holder.topTagLayout, holder.day
                , holder.givenCall, model.getServerDays(), model.getGivingVoc());
        ServerCardBinder.bindDiscount(holder.getContext(), model, holder.discount);
        ServerCardBinder.bindCoupon(holder.getContext(), model, holder.prize);
        String desc = model.getIntro();
        // Trims only when there is text. A null intro goes to setText unchanged.
        if (!TextUtils.isEmpty(desc)) {
            desc = desc.trim();
        }
        holder.content.setText(desc);
        ServerCardBinder.bindTeacherTags(holder.getContext(), holder.tagLayout, model.getTags());
        if (showBuyButton) {
            // The cast holds because the row was inflated against the RecyclerView parent. The
            // zeroed top margin is written back so that it takes effect.
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
            holder.buy.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the select icon's space, so the buy button does not shift the
            // layout.
            holder.select.setVisibility(View.INVISIBLE);
            holder.buy.setText(holder.getString(R.string.base_server_buy2));
        } else {
            holder.buy.setVisibility(View.INVISIBLE);
            holder.select.setVisibility(View.VISIBLE);
        }
        // Recycled rows reload the icon each time, so the selection state always follows the
        // model.
        holder.select.setImageResource(model.isSelect() ? R.drawable.base_bg_select : R.drawable.base_bg_unselect);
        holder.price.setTag(logTag);
        holder.originalPrice.setTag(logTag);
        ServerCardBinder.bindServerPrice(holder.getContext(), model, holder.price, holder.originalPrice);
        ServerCardBinder.bindOrderStatsOrange(holder.getContext(), holder.extra, model);
        // The position is read at click time through getAdapterPosition, so it follows moves made
        // after binding. RecyclerView returns NO_POSITION (-1) when the position is unknown. Both
        // listeners are called in order when present.
        final SafeClick.LoginGuardClickListener onClickListener = new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != clickListener) {
                    clickListener.onServerCardClick(holder.getAdapterPosition(), model);
                }
                if (null != listener) {
                    listener.onItemClick(holder.getAdapterPosition(), model);
                }
            }
        };
        // In buy mode only the button forwards clicks. Otherwise the whole row does.
        if (showBuyButton) {
            holder.buy.setOnClickListener(onClickListener);
        } else {
            holder.itemView.setOnClickListener(onClickListener);
        }

    }

    /**
     * Caches the card's views once per holder, so binding does no further lookups.
     */
    static class ServerCardViewHolder extends RViewHolder {
        /**
         * 推荐
         */
        private TextView title = (TextView) findViewById(R.id.server_top_title);
        private TextView setAsRecommend = (TextView) findViewById(R.id.set_as_recommend);
        private ImageView question = (ImageView)findViewById(R.id.server_question);
        private  View divider = findViewById(R.id.divider);

        private TextView text = (TextView) findViewById(R.id.server_title);
        private TextView discount = (TextView) findViewById(R.id.server_discount);
        private TextView prize = (TextView) findViewById(R.id.server_prize);
        private TextView content = (TextView) findViewById(R.id.server_text);
        private TagFlowLayout tagLayout = (TagFlowLayout) findViewById(R.id.server_tag);
        private TextView extra = (TextView) findViewById(R.id.server_extra);
        private TextView originalPrice = (TextView) findViewById(R.id.server_price_origin);
        private TextView price = (TextView) findViewById(R.id.server_price);
        private ImageView select = (ImageView) findViewById(R.id.server_select);
        private TextView buy = (TextView) findViewById(R.id.server_buy);
        private final View topTagLayout = findViewById(R.id.top_tag_lay);
        private final TextView day = (TextView) findViewById(R.id.server_day);
        private final TextView givenCall = (TextView) findViewById(R.id.server_given_call);

        /**
         * Java runs the field initializers after super(...) returns, so every findViewById above
         * already sees this item view.
         */
        ServerCardViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }

        /** Recommend mode: the row with the recommend title, "set as default" and the question mark shows. */
        void setRecommendStyle(TextView title, TextView setAsRecommend, ImageView question) {
            // Shows the recommend header row: its title, the set-default label and the question
            // mark.
            title.setVisibility(View.VISIBLE);
            setAsRecommend.setVisibility(View.VISIBLE);
            question.setVisibility(View.VISIBLE);
        }

        /** Plain mode: only the service itself; the recommend row is hidden. */
        void setTextStyle(TextView title, TextView setAsRecommend, ImageView question) {
            // GONE removes the header row from the layout entirely, unlike the INVISIBLE used for
            // the divider.
            title.setVisibility(View.GONE);
            setAsRecommend.setVisibility(View.GONE);
            question.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by screens that use recommend mode. onItemClick also fires on plain row clicks
     * whenever this listener is set.
     */
    public interface ServerCardListener{
        /**
         * @param position 列表位置
         * @param model 数据模型对象
         */
        void onItemClick(int position, IMServerCardModel model);

        /**
         * 点击了？号
         */
        void onQuestionClick();

        /**
         * 设置为默认推荐服务
         * @param model 数据模型对象
         * @param isDefaultRecommend 是否为默认设置
         */
        void onSetRecommend(IMServerCardModel model, boolean isDefaultRecommend);
    }
}
