/*
 * Binds an IMServerCardModel to a selectable service card: title, expandable intro, price, tags,
 * discount, coupon, order stats and a report badge. Tag, discount, coupon and stats rendering is
 * handed to ServerCardBinder. A tap on the row passes the model to the SelectListener given at
 * construction. Holders are recycled, so every branch writes both outcomes, and the expand state
 * is kept on the model so a rebound row opens as the user left it.
 */
package com.lanvovo.dashi.consultservice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.consultservice.R;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.login.VipModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.ExpandTextView;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.dormenex.service.helper.ServerCardBinder;

public class TeacherServerViewBinder extends ItemViewBinder<IMServerCardModel, TeacherServerViewBinder.ViewHolder> {

    /**
     * May be null; taps are then ignored.
     */
    private SelectListener listener;

    public TeacherServerViewBinder(final SelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.consultservice_ucenter_service_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final IMServerCardModel model) {
        holder.titleView.setText(model.getName());
        // The callback writes each toggle back through setShow, and the next bind passes that
        // value in again as the initial state.
        holder.contentView.setContent(model.getIntro(), model.isShow(), new ExpandTextView.ShowMoreListener() {
            @Override
            public void onExpandChanged(final boolean isExpand) {
                model.setShow(isExpand);
            }
        });
        // 没有免费优质服务时读取价格
        VipModel vipModel = model.getVipModel();
        // A null VipModel counts as no free service, so the price shows; a model with price 199
        // and no VipModel shows "199". The other branch blanks the text so a recycled row does not
        // keep an old price.
        if (vipModel == null || !vipModel.hasFreeHighService()) {
            holder.textView.setText(String.valueOf(model.getPrice()));
        } else {
            holder.textView.setText("");
        }
        // The day count and given voice calls are passed in as raw values, together with the views
        // that show them; ServerCardBinder decides how they are displayed.
        ServerCardBinder.bindGivenCall(holder.getContext(), holder.topTagLayout, holder.dayView, holder.givenCallView, model.getServerDays(), model.getGivingVoc());
        ServerCardBinder.bindDiscount(holder.getContext(), model, holder.discountView);
        ServerCardBinder.bindCoupon(holder.getContext(), model, holder.prizeView);
        ServerCardBinder.bindTeacherTags(holder.getContext(), holder.tagLayout, model.getTags());
        ServerCardBinder.bindOrderStatsOrange(holder.getContext(), holder.extraView, model);

        // The listener is replaced on every bind so it captures the current model, not the one a
        // recycled row held before.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(final View v) {
                if (null != listener) {
                    listener.onSelect(model);
                }
            }
        });
        holder.selectView.setImageResource(model.isSelect() ? R.drawable.base_bg_select : R.drawable.base_bg_unselect);
        // Only the value 1 shows the report text and its icon. Any other value, such as 0 or 2,
        // hides both with GONE, which frees their layout space.
        if (model.getServiceReport() == 1) {
            holder.reportView.setVisibility(View.VISIBLE);
            holder.reportIconView.setVisibility(View.VISIBLE);
        } else {
            holder.reportView.setVisibility(View.GONE);
            holder.reportIconView.setVisibility(View.GONE);
        }
    }

    protected static class ViewHolder extends RViewHolder {

        /**
         * Initializers run after super(itemView), so each lookup finds views in the inflated card.
         */
        private final View containerView = findViewById(R.id.container);
        private final TextView titleView = (TextView) findViewById(R.id.server_title);
        private final TextView reportView = (TextView) findViewById(R.id.tv_consulting_report);
        private final ImageView reportIconView = (ImageView) findViewById(R.id.iv_consulting_report_icon);
        private final TextView discountView = (TextView) findViewById(R.id.server_discount);
        private final TextView prizeView = (TextView) findViewById(R.id.server_prize);
        private final TextView textView = (TextView) findViewById(R.id.server_text);
        private final TagFlowLayout tagLayout = (TagFlowLayout) findViewById(R.id.server_tag);
        private final TextView extraView = (TextView) findViewById(R.id.server_extra);
        private final ImageView selectView = (ImageView) findViewById(R.id.select);
        private final View topTagLayout = findViewById(R.id.top_tag_lay);
        private final TextView dayView = (TextView) findViewById(R.id.server_day);
        private final TextView givenCallView = (TextView) findViewById(R.id.server_given_call);
        private ExpandTextView contentView = (ExpandTextView) findViewById(R.id.etvContent);

        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the tapped card's model. This binder never changes the model's select flag itself,
     * so the receiver decides the selection and any rebinding.
     */
    public interface SelectListener {
        void onSelect(IMServerCardModel model);
    }
}
