/*
 * Binds one consultation-service row in a list: it shows the approval count and ask price, and
 * picks which of three view groups is visible from the model's VIP and discount state. It also
 * wires a debounced buy handler on the buy layout. That handler stops with a toast if the current
 * account may not operate. Otherwise it records two tracking events and routes the user: a
 * tarot-type user goes to the ask link through the home service, and any other user goes to the
 * answer service's normal-question flow. When the order source is one of four known sources,
 * binding also fires this handler once by itself.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.VipModel;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.TeacherTypeEnum;
import com.lanvovo.dashi.ucenter.tcenter.model.ConsulateServiceModel;
import com.talvavan.lingjidashi.base.lib.account.UserInfoHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * Routing depends on fields fixed at construction, so the binder serves a single teacher and order
 * source for its whole life.
 */
public class ConsulateServiceItem extends ItemViewBinder<ConsulateServiceModel, RViewHolder> {

    private Activity activity;
    @Nullable
    private AnswerService answerService;
    /**
     * Its attribute type decides which of the two routing paths a click takes.
     */
    private User user;
    private HomeService homeService;
    /**
     * Becomes true after the first automatic click and never resets, so rebinding or scrolling
     * this row back into view can't trigger a second automatic purchase flow from the same binder
     * instance.
     */
    private boolean autoClick;

    /**
     * 订单来源id
     */
    @Nullable
    private String orderSource;

    public ConsulateServiceItem(Activity activity, @Nullable String orderSource, User user) {
        this.activity = activity;
        this.orderSource = orderSource;
        // Either service lookup may yield null, and the click handler checks each one before use.
        this.answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        this.homeService = (HomeService) NavigationHelper.getService("/homes/main");
        this.user = user;

    }


    @Override
    @NonNull
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_tcenter_consulate_service_item, parent, false);
        return new RViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull ConsulateServiceModel model) {

        holder.setText(R.id.uc_tea_center_consulate_service_approve, model.getApproveNum());
        Group buyDiscountGroup = (Group) holder.getView(R.id.uc_tea_center_consulate_service_buy_discount_group);
        Group buyDiscountGroup2 = (Group) holder.getView(R.id.uc_tea_center_consulate_service_buy_discount_group2);
        Group vipGroup = (Group) holder.getView(R.id.uc_tea_center_vip_group);
        VipModel vipModel = model.getVipModel();
        // A VIP model with free ask experience takes precedence: both buy-discount groups are
        // hidden even if the model also reports a discount.
        if (null != vipModel && vipModel.hasFreeAskExperience()) {
            vipGroup.setVisibility(View.VISIBLE);
            holder.setText(R.id.uc_tea_center_vip_level,
                    holder.getString(R.string
                            .base_ask_vip_label, vipModel.getLevel()));

            buyDiscountGroup.setVisibility(View.GONE);
            buyDiscountGroup2.setVisibility(View.GONE);
        } else {
            vipGroup.setVisibility(View.GONE);
            // Without VIP, the discount flag alone picks the first group, which has the discount
            // description, or the plain second group.
            if (model.isHasDiscount()) {
                holder.setText(R.id.uc_tea_center_consulate_service_buy_discount_desc, model.getAskTeacherDiscountDesc());
                buyDiscountGroup.setVisibility(View.VISIBLE);
                buyDiscountGroup2.setVisibility(View.GONE);
            } else {
                buyDiscountGroup.setVisibility(View.GONE);
                buyDiscountGroup2.setVisibility(View.VISIBLE);
            }
        }
        // The price goes into the view that matches the discount flag, for example buy when
        // isHasDiscount is true and buy2 when it is false. In the VIP case it is still written,
        // though its group is hidden.
        holder.setText(model.isHasDiscount() ? R.id.uc_tea_center_consulate_service_buy : R.id.uc_tea_center_consulate_service_buy2, model.getAskMoney());
        int id = R.id.uc_tea_center_consulate_service_buy_layout;
        // The listener is set on every bind, so it always captures the model of the most recent
        // bind.
        holder.setOnClickListener(id, new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                //判断登录校验
                if (UserInfoHelper.isOperateForbidden()) {
                    // 提示风控问题
                    ToastUtils2.showLongToast(activity, activity.getResources().getString(R.string.ucenter_ask_question_forbid));
                    // Returning here skips the tracking calls, so a blocked tap records no events.
                    return;
                }

                // Both events are recorded before routing, even when routing later does nothing
                // because a service or link is missing.
                PageEventTracker.trackAskClick(activity, model.getTeacherUid());

                PageEventTracker.trackAsk(activity, model.getTeacherUid());
                // For a tarot-type user, nothing happens if the home service is missing, the ask
                // attribute is null or its link is empty.
                if (user.getAttributeType() == TeacherTypeEnum.TAROT.getType()) {
                    if (homeService != null && user.getAttributeAsk() != null && !TextUtils.isEmpty(user.getAttributeAsk().getAskLink())) {
                        homeService.routerUrl(user.getAttributeAsk().getAskLink());
                    }
                } else {
                    if (answerService != null) {
                        // The VIP id passed on is null when the model has no VIP model.
                        String normalAskVipId = model.getVipModel() == null ? null : model.getVipModel().getNormalAskVipId();
                        answerService.routerAskNormalQuestion(model.getTeacherUid(), normalAskVipId, orderSource);
                    }
                }


            }
        });

        /*
           来源匹配时自动点击购买按钮
         */
        View viewById = holder.itemView.findViewById(id);
        // A null order source never auto-clicks, and the flag check keeps the automatic click to
        // at most one.
        if (!autoClick && orderSource != null) {
            if (orderSource.equals(OrderSourceEnum.LJDS_DDXQ_SC_ZCZX.getSource())
                    || orderSource.equals(OrderSourceEnum.LJDS_DDXQ_TW_ZCZX.getSource())
                    || orderSource.equals(OrderSourceEnum.LJDS_DDLB_SC_ZCZX.getSource())
                    || orderSource.equals(OrderSourceEnum.LJDS_DDLB_TW_ZCZX.getSource())) {
                autoClick = true;
                // performClick runs the same listener, so the operation check and tracking also
                // apply to the automatic click.
                viewById.performClick();
            }
        }

    }
}
