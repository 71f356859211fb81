/*
 * Binds a server card model into a list row showing the service name, intro, tags, price,
 * discount, coupon and order stats, with most of that formatting handed to CustomEvent helpers.
 * The constructor used picks the mode: one taking a ServerCardListener turns on a recommend header
 * with set-as-recommend and question buttons, while those taking a ServerCardClickListener keep
 * the header hidden and may enable top style. Each bind styles the header first, then fills the
 * body, then wires the buy button and the whole-row click. A buy tap goes to whichever callback
 * was supplied, and a tap elsewhere on the row opens the card's detail URL.
 */
package com.lanvovo.dashi.live.room.ui.fragment.recommend.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarel.server.helper.ServerCardClickListener;
import com.zenvarel.server.helper.CustomEvent;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public class RecommendServerItem extends ItemViewBinder<IMServerCardModel, RecommendServerItem.ServerViewHolder> {

    /**
     * Simple name of the runtime class, set as the tag of both price views just before bindPrice
     * runs.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Receives buy-button taps with the adapter position; it is null when the item is built
     * through the ServerCardListener constructor.
     */
    private ServerCardClickListener cardConfig;

    /**
     * Set only by the two-argument constructor; when true, every bound row loses its top margin
     * and the buy button gets its label text.
     */
    private boolean topStyleEnabled;
    private ServerCardListener listener;
    /**
     * True only when built with a ServerCardListener, and it gates the recommend header; the
     * listener can still be null if null was passed in, which is why every callback checks it.
     */
    private boolean clickEnabled;

    /**
     * Holds the views of one row, looked up once when the holder is created and reused on each
     * bind.
     */
    static class ServerViewHolder extends RViewHolder {

        // 推荐顶部视图
        private TextView topTitle;
        private TextView setAsRecommend;
        private ImageView serverQuestion;
        private View divider;

        /**
         * The field initializers and the instance block below run right after super(...) returns
         * and before the lookups in this body, so every view is resolved by the time the
         * constructor ends.
         */
        ServerViewHolder(View view) {
            super(view.getContext(), view);
            topTitle = (TextView) findViewById(R.id.server_top_title);
            setAsRecommend = (TextView) findViewById(R.id.set_as_recommend);
            serverQuestion = (ImageView) findViewById(R.id.server_question);
            divider = findViewById(R.id.divider);
        }

        private TextView serverTitle;
        private TextView serverDiscount;
        private TextView serverPrize;
        private TextView serverText;
        private TagFlowLayout serverTag;
        private TextView serverExtra;
        private TextView serverPriceOrigin;
        private TextView serverPrice;
        private ImageView serverSelect;
        private TextView serverBuy;

        private final View topTagLay = findViewById(R.id.top_tag_lay);
        private final TextView serverDay = (TextView) findViewById(R.id.server_day);
        private final TextView serverGivenCall = (TextView) findViewById(R.id.server_given_call);

        {
            serverTitle = (TextView) findViewById(R.id.server_title);
            serverDiscount = (TextView) findViewById(R.id.server_discount);
            serverPrize = (TextView) findViewById(R.id.server_prize);
            serverText = (TextView) findViewById(R.id.server_text);
            serverTag = (TagFlowLayout) findViewById(R.id.server_tag);
            serverExtra = (TextView) findViewById(R.id.server_extra);
            serverPriceOrigin = (TextView) findViewById(R.id.server_price_origin);
            serverPrice = (TextView) findViewById(R.id.server_price);
            serverSelect = (ImageView) findViewById(R.id.server_select);
            serverBuy = (TextView) findViewById(R.id.server_buy);
        }

        private ImageView report = (ImageView) findViewById(R.id.report);

        /**
         * Set by applyRecommendStyle for the card being bound; applyNormalStyle, which runs for
         * every card, hides the recommend header only when it was not switched on for this card.
         */
        private boolean recommendStyle;

        /**
         * Sets the flag so that the applyNormalStyle call later in the same bind leaves the header
         * visible.
         */
        void applyRecommendStyle(TextView title, TextView setAsRecommend, ImageView question) {
            recommendStyle = true;
            title.setVisibility(View.VISIBLE);
            setAsRecommend.setVisibility(View.VISIBLE);
            question.setVisibility(View.VISIBLE);
        }

        /**
         * Hides the header unless applyRecommendStyle ran earlier in this bind, then clears the
         * flag so the next bind starts from the normal style; on a recycled row this hides a
         * header that an earlier card had shown.
         */
        void applyNormalStyle(TextView title, TextView setAsRecommend, ImageView question) {
            if (!recommendStyle) {
                title.setVisibility(View.GONE);
                setAsRecommend.setVisibility(View.GONE);
                question.setVisibility(View.GONE);
            }
            recommendStyle = false;
        }
    }


    @NonNull
    @Override
    protected ServerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.live_room_recommend_service_item, parent, false);
        return new ServerViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ServerViewHolder holder, @NonNull final IMServerCardModel model) {
        // Example: for a card whose isDefaultRecommend() is true, the button shows the cancel text
        // and the title shows the recommend tag, and a tap then calls onSetRecommend(model,
        // false).
        if(clickEnabled){
            holder.applyRecommendStyle(holder.topTitle, holder.setAsRecommend, holder.serverQuestion);
            holder.divider.setVisibility(View.INVISIBLE);
            holder.setAsRecommend.setText(model.isDefaultRecommend() ? R.string.consultservice_cancel_set_as_recommend_default : R.string.consultservice_set_as_recommend_default);
            int title = model.isDefaultRecommend() ? R.string.consultservice_recommend_tag_server : R.string.consultservice_recommend_tag_other_server;
            holder.topTitle.setText(title);

            holder.serverQuestion.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View view) {
                    if(listener != null){
                        listener.onQuestionClick();
                    }
                }
            });

            // The add flag is the inverse of isDefaultRecommend() read at tap time, on the model
            // captured when this row was bound.
            holder.setAsRecommend.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View view) {
                    if(listener != null){
                        if(!model.isDefaultRecommend()){
                            listener.onSetRecommend(model, true);
                        }else{
                            listener.onSetRecommend(model, false);
                        }
                    }
                }
            });
        }
        // Runs for every card; on clickEnabled rows it only clears the flag, since
        // applyRecommendStyle has just set it.
        holder.applyNormalStyle(holder.topTitle, holder.setAsRecommend, holder.serverQuestion);
        holder.divider.setVisibility(View.VISIBLE);
        holder.serverTitle.setText(model.getName());
        CustomEvent.bindGivenCall(holder.getContext(),
                holder.topTagLay,
                holder.serverDay,
                holder.serverGivenCall,
                model.getServerDays(),
                model.getGivingVoc());
        CustomEvent.bindVipDiscount(holder.getContext(), model, holder.serverDiscount);
        CustomEvent.bindCoupon(holder.getContext(), model, holder.serverPrize);
        String content = model.getIntro();
        // Only a non-empty intro is trimmed; a null intro reaches setText unchanged.
        if (!TextUtils.isEmpty(content)) {
            content = content.trim();
        }
        holder.serverText.setText(content);
        CustomEvent.bindTeacherTags(holder.getContext(),
                holder.serverTag, model.getTags());


        if (topStyleEnabled) {
            // The cast expects RecyclerView.LayoutParams, which the row has once its RecyclerView
            // has laid it out; setLayoutParams is needed so the zeroed top margin triggers a new
            // layout.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.topMargin = 0;
            holder.itemView.setLayoutParams(params);
            holder.serverBuy.setVisibility(View.VISIBLE);
            holder.serverSelect.setVisibility(View.INVISIBLE);
            holder.serverBuy.setText(holder.getString(R.string.base_server_buy2));
        } else {
            holder.serverBuy.setVisibility(View.INVISIBLE);
            holder.serverSelect.setVisibility(View.VISIBLE);
        }
        // From here to the serverBuy line, the final state for every row is settled: the select
        // icon and the divider end up GONE and the buy button VISIBLE, whatever the branches above
        // set.
        holder.serverSelect.setImageResource(model.isSelect() ? R.drawable.base_bg_select : R.drawable.base_bg_unselect);
        holder.serverSelect.setVisibility(View.GONE);

        holder.divider.setVisibility(View.GONE);
        holder.serverBuy.setVisibility(View.VISIBLE);

        holder.serverPrice.setTag(TAG);
        holder.serverPriceOrigin.setTag(TAG);
        CustomEvent.bindPrice(holder.getContext(),
                model,
                holder.serverPrice,
                holder.serverPriceOrigin);
        CustomEvent.bindOrderStatsDefault(holder.getContext(),
                holder.serverExtra, model);
        // The adapter position is read when the tap happens, not at bind time, so it follows the
        // row's current place in the list.
        LoginGuardClickListener onItemClickListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (cardConfig != null) {
                    cardConfig.onServerCardClick((holder).getAdapterPosition(), model);
                }
                if(listener != null){
                    listener.onItemClick((holder).getAdapterPosition(), model);
                }
            }
        };
        holder.serverBuy.setOnClickListener(onItemClickListener);
        // Only the value 1 shows the report badge; any other value hides it, which also clears a
        // badge left by a previously bound card.
        if (model.getServiceReport() == 1) {
            holder.report.setVisibility(View.VISIBLE);
        } else {
            holder.report.setVisibility(View.GONE);
        }
        // If navigation returns no HomeService, the tap does nothing.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
                if (service != null) {
                    service.routerUrl(model.getDetailUrl());
                }
            }
        });
    }


    /**
     * Plain mode: no recommend header, and buy taps go only to cardConfig.
     */
    public RecommendServerItem(ServerCardClickListener cardConfig) {
        this.cardConfig = cardConfig;
    }

    public RecommendServerItem(ServerCardClickListener cardConfig, boolean topStyleEnabled) {
        this.cardConfig = cardConfig;
        this.topStyleEnabled = topStyleEnabled;
    }

    /**
     * Recommend mode: the header is shown on every bind, and buy taps go only to this listener.
     */
    public RecommendServerItem(ServerCardListener listener) {
        this.listener = listener;
        this.clickEnabled = true;
    }

    /**
     * Callbacks for recommend mode; onItemClick fires on buy-button taps with the position read at
     * tap time.
     */
    public interface ServerCardListener{
        /**
         * 设置推荐
         *
         * @param model 推荐服务卡片
         * @param add   是否是新设置推荐
         */
        void onSetRecommend(IMServerCardModel model, boolean add);

        /**
         * 点击服务的疑问
         */
        void onQuestionClick();

        /**
         * 点击服务卡片
         *
         * @param pos   卡片位置
         * @param model 卡片实体
         */
        void onItemClick(int pos, IMServerCardModel model);
    }

}
