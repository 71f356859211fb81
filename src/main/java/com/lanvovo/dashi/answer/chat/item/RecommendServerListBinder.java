/*
 * Binds one recommended service, a ServiceBean, into a chat card with its title, intro, teacher
 * tags and order statistics, and wires two taps. A tap on the card opens the service's detail URL
 * through the home service, and the order button starts a purchase. The purchase path logs an
 * event and asks the answer service to prepare a consult-room order. On a successful response it
 * broadcasts the new order number, then opens payment with a card model built from the bean.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dormenex.service.helper.ServerCardBinder;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.BindOrderTypeEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.HashMap;

public class RecommendServerListBinder extends BaseMsgItem<AutomaticResponseMsg.ServiceBean, RViewHolder> {
    private HomeService homeService;
    private AnswerService answerService;
    /**
     * Typed as BaseLingJiActivity because placeOrder needs its lifecycle owner and passes it to
     * the order request, the observer and payment.
     */
    private BaseLingJiActivity activity;

    public RecommendServerListBinder(BaseLingJiActivity activity, ChatEventListener chatEventListener) {
        super(chatEventListener);
        this.activity = activity;
        this.homeService = (HomeService) NavigationHelper.getService("/homes/main");
        this.answerService = (AnswerService) NavigationHelper.getService("/answers/main");
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_recommend_server_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull final AutomaticResponseMsg.ServiceBean item) {
        holder.setText(R.id.server_title, item.getTitle());
        holder.setText(R.id.server_text, item.getIntro());
        //标签
        ServerCardBinder.bindTeacherTags(holder.getContext(), (TagFlowLayout) holder.getView(R.id.server_tag), item.getTags());
        //统计
        IMServerCardModel imServerCardModel = new IMServerCardModel();
        // Only the evaluation count, good-rate and order count are copied into this model before
        // it is handed to the stats binder.
        imServerCardModel.setCommentCount(item.getEvaluateNumber());
        imServerCardModel.setFeedbackRate(item.getEvaluateGoodsRate());
        imServerCardModel.setOrderCout(item.getOrderNumber());
        ServerCardBinder.bindOrderStatsOrange(holder.getContext(), (TextView) holder.getView(R.id.server_extra), imServerCardModel);

        // Android delivers a tap on tv_order to its own listener, so the button places an order
        // without also opening the detail page set on itemView below.
        holder.getView(R.id.tv_order).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                placeOrder(item);
            }
        });

        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                homeService.routerUrl(item.getDetailUrl());
            }
        });
    }

    private void placeOrder(AutomaticResponseMsg.ServiceBean serviceBean) {
        // The event records the teacher id and service id. It is logged before the request, so it
        // counts the tap even when the order fails.
        HashMap<String, String> map = new HashMap<>(2);
        map.put("t_uid", serviceBean.getTeacherId());
        map.put("server_id", serviceBean.getServiceId());
        StatisticsHelper.onEvent("chat_room_service_recommend_order", "咨询室_推荐服务_立即下单", map);
        // The tag string, the set-meal service source and the trailing null, null and "0"
        // arguments go to the answer service as they stand. The stream is composed with the
        // provider transformer and bound to the activity's lifecycle owner before subscribing.
        answerService.preparePayConsultRoomServer(activity, "RecommendServerListViewBinder",
                serviceBean.getTeacherId(), serviceBean.getServiceId(), OrderSourceEnum.LJDS_SETMEAL_SERVICE.getSource(), null, null, "0")
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity.getLifecycleOwner()))
                .subscribe(new WaitLoadingObserver<HttpModel<PayConsultRoomServerModel>>(activity, activity.getLifecycleOwner()) {
                    @Override
                    public void onNext(HttpModel<PayConsultRoomServerModel> httpModel) {
                        // The base observer's onNext runs first. A response that is not a success
                        // does nothing further here.
                        super.onNext(httpModel);
                        if (BaseClient.isSuccess(httpModel)) {
                            PayConsultRoomServerModel model = httpModel.getData();
                            String orderNum = model.getThirdOrderId();
                            Intent intent = new Intent();
                            intent.putExtra("ext_data", orderNum);
                            intent.putExtra("appsource", BindOrderTypeEnum.CONSULT_SERVER);
                            // The broadcast carries the third-party order id as ext_data and
                            // CONSULT_SERVER as appsource, and it is sent before payment starts.
                            BroadcastUtils.sendBroadcast4("action_setmeal_order_service", intent);

                            // The payment card is built from the tapped bean rather than from the
                            // response, so its price, discount and days come from the listed
                            // service. Only the free flag comes from the response.
                            IMServerCardModel serverCardModel = new IMServerCardModel();
                            serverCardModel.setId(serviceBean.getServiceId());
                            serverCardModel.setName(serviceBean.getTitle());
                            serverCardModel.setIntro(serviceBean.getIntro());
                            serverCardModel.setPrice(serviceBean.getPrice());
                            serverCardModel.setDiscountPrice(serviceBean.getDiscountPrice());
                            serverCardModel.setDiscount(serviceBean.getDiscount());
                            serverCardModel.setGivingVoc(serviceBean.getGivingVoc());
                            serverCardModel.setServerDays(serviceBean.getDays());
                            serverCardModel.setFinalPrice(serviceBean.getPayAmount());

                            // The payment parameters combine the order number, this card model,
                            // the response's free flag and the teacher id.
                            PayParams payParams = PayParams.genPayParams(orderNum, 3)
                                    .setServerCardParams(serverCardModel)
                                    .setFree(model.isFree())
                                    .setTeacherUid(serviceBean.getTeacherId());

                            PayParams.startPay(activity, payParams);
                        }
                    }
                });
    }
}
