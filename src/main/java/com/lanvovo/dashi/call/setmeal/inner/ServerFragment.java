/*
 * Shows one user's service packages, lets the user pick one, loads that package's price and then
 * creates and pays for an order. onPrepare reads the user id and looks up the answer service.
 * loadData fetches the cards and auto-selects the first one, which triggers loadPrice. The confirm
 * button places the order through submitOrder only when the agreement box is ticked, and the
 * payment outcome comes back through onActivityResult. The userId and selectedServerCard fields
 * are shared by every step, and each price and order request reads whichever card is selected at
 * that moment.
 */
package com.lanvovo.dashi.call.setmeal.inner;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.behavior.stat.track.BehaviorStat;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.CallApi;
import com.lanvovo.dashi.call.setmeal.inner.model.ServerPriceModel;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.consultservice.model.ServiceIntroModel;
import com.lanvovo.dashi.consultservice.viewbinder.ServiceIntroViewBinder;
import com.lanvovo.dashi.consultservice.viewbinder.SetMealViewBinder;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.BindOrderTypeEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ServiceNoticeUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ServerFragment extends BaseRvFragment {
    /**
     * Passed as the request tag to every CallApi and answer-service call in this class.
     */
    private static final String TAG = "ServerFragment";
    /**
     * 大侠id
     */
    private String userId;

    /**
     * 服务选项
     */
    private IMServerCardModel selectedServerCard;
    /**
     * Looked up through the router in onPrepare; if the lookup yields null, submitOrder returns
     * without doing anything.
     */
    private AnswerService answerService;
    /**
     * 服务价格信息
     */
    private ServerPriceModel priceModel;
    /**
     * 提交订单
     */
    private TextView confirmButton;
    private TextView protocolView;
    private TextView finalPriceView;
    private TextView couponView;
    private TextView originPriceView;
    private CheckBox agreementCheckBox;
    /**
     * Opaque ARGB color shared by the clickable notice link and the highlighted price spans.
     */
    private static final int highlightColor = 0xFFFF720B;

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Without arguments or an "extra_id" entry, userId stays null and loadData then loads
        // nothing.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("extra_id");
        }
        answerService = (AnswerService) NavigationHelper.findService("/answers/main");
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_setmeal_server_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayParams decodes the activity result and hands any payment outcome to handlePayResult.
        PayParams.handleResult(requestCode, resultCode, data, this::handlePayResult);
    }

    private void handlePayResult(PayResultInfo resultInfo) {
        if (resultInfo == null) {
            return;
        }
        // Only result code 1 is treated as success; any other code returns with no toast, callback
        // or statistics.
        if (resultInfo.getResult() == 1) {
            //支付成功
            showToast(getString(R.string.base_pay_success));
            ((BaseLingJiActivity) getHostActivity()).onPaySuccess();

            // Reports the card that is selected when the result arrives, together with the user
            // id.
            HashMap<String, String> params = new HashMap<>(2);
            params.put("uid", userId);
            params.put("server_id", selectedServerCard.getId());
            StatisticsHelper.trackEventWithParams(
                    "chat_room_determine_pay_success",
                    "咨询室_确定下单_确认支付_支付成功",
                    params);
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        protocolView = view.findViewById(R.id.protocol);
        finalPriceView = view.findViewById(R.id.pay_price_final);
        couponView = view.findViewById(R.id.pay_coupon);
        originPriceView = view.findViewById(R.id.pay_price_origin);
        confirmButton = view.findViewById(R.id.pay_confirm);
        agreementCheckBox = view.findViewById(R.id.cb_agreement);

        // The protocol line is a plain prefix followed by the notice text, which is a tappable
        // span.
        SpanTextBuilder builder = new SpanTextBuilder(getString(R.string.call_setmeal_protocol));
        builder.appendSpan(getString(R.string.call_setmeal_protocol2), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //增加统计
                StatisticsHelper.trackEvent(
                        "chat_room_order_notice",
                        "咨询室_马上下单_服务须知");
                //跳服务须知
                ServiceNoticeUtils.showServiceNotice(getHostActivity(), getLifecycleOwner());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(highlightColor);
                ds.setUnderlineText(false);
            }
        });
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolView.setText(builder);
        //确认下单
        confirmButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // An unticked agreement box opens the service notice instead of ordering, and this
                // code does not tick the box.
                if (!agreementCheckBox.isChecked()) {
                    //跳服务须知
                    ServiceNoticeUtils.showServiceNotice(getHostActivity(), getLifecycleOwner());
                    return;
                }
                submitOrder();
            }
        });
    }

    @Override
    protected void loadData() {
        // With no user id there is nothing to query, so the list stays as it is.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        CallApi.getServerCards(getHostActivity(),
                TAG, userId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<HttpListModel<IMServerCardModel>>>() {
                    @Override
                    public void accept(HttpModel<HttpListModel<IMServerCardModel>> httpListModelHttpModel) throws Exception {
                        // After the inherited handler processes the response, the first row is
                        // selected only if it is a card. If an intro row comes first, no card is
                        // selected and no price is loaded.
                        handleListResponse(httpListModelHttpModel);

                        if (items.size() > 0) {
                            Object object = items.get(0);
                            if (object instanceof IMServerCardModel) {
                                selectServerCard((IMServerCardModel) object);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request goes to the same handler as a null response, so
                        // failures and empty results share one path.
                        handleListResponse(null);
                    }
                });
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // The list mixes intro rows and card rows, and a tap on a card row calls changeServerCard.
        adapter.register(ServiceIntroModel.class, new ServiceIntroViewBinder());
        adapter.register(IMServerCardModel.class, new SetMealViewBinder(this::changeServerCard));
    }

    /**
     * 切换套餐
     */
    private void changeServerCard(IMServerCardModel imServerCardModel) {
        // Tapping the card that is already selected, matched by id, skips the statistics event and
        // the price reload.
        if (selectedServerCard != null) {
            if (selectedServerCard.getId().equals(imServerCardModel.getId())) {
                return;
            }
        }

        //行为统计
        BehaviorStat.onServerCardSwitch(getHostActivity(),
                userId,
                imServerCardModel.getId());

        selectServerCard(imServerCardModel);
    }

    /**
     * 选择套餐
     */
    private void selectServerCard(IMServerCardModel imServerCardModel) {
        // The field is set before the loop and before loadPrice, because loadPrice reads the
        // card's id from it.
        this.selectedServerCard = imServerCardModel;
        String tempId = imServerCardModel.getId();
        for (Object object : items) {
            if (object instanceof IMServerCardModel) {
                IMServerCardModel cardModel = (IMServerCardModel) object;
                // The select flag is set by id on every card, so cards that share an id would all
                // be marked as selected.
                cardModel.setSelect(cardModel.getId().equals(tempId));
            }
        }
        // The whole list is redrawn so the old selection mark is cleared as well.
        adapter.notifyDataSetChanged();

        //加载价格
        loadPrice();
    }

    private void showPrice(ServerPriceModel model) {
        // The last successfully loaded price model is kept in this field.
        this.priceModel = model;

        // Both prices go through the same formatter, so the string comparison at the end compares
        // like with like.
        String finalPrice = NumberFormatUtils.formatPrice(model.getFinalPrice());
        String originPrice = NumberFormatUtils.formatPrice(model.getOriginPrice());

        //支付需付的价格
        SpanTextBuilder needPayBuilder = new SpanTextBuilder();
        needPayBuilder.append(getString(R.string.call_setmeal_needpay));
        // The amount is drawn 1.8 times larger and the coin unit 1.2 times larger, both in the
        // highlight color.
        needPayBuilder.appendSpans(finalPrice,
                new ForegroundColorSpan(highlightColor), new RelativeSizeSpan(1.8f));
        needPayBuilder.append(" ");
        needPayBuilder.appendSpans(getString(R.string.base_coin_gold),
                new ForegroundColorSpan(highlightColor), new RelativeSizeSpan(1.2f));
        finalPriceView.setText(needPayBuilder);

        //折扣和优惠券
        if (model.getDiscount() > 0 && model.getDiscount() < 10) {
            //折扣
            couponView.setText(getString(
                    R.string.answer_ask_fast_test_ask_need_discount, TimeFormatter.formatFloat(model.getDiscount())));
            couponView.setVisibility(View.VISIBLE);
        } else {
            // A discount outside the open range 0 to 10 is not shown. For example, a discount of
            // 8.5 shows the discount text, while 0 or 10 falls through to the coupon check.
            IMServerCardModel.Coupon coupon = model.getCoupon();
            // A missing coupon, or one with an empty amount, hides the line completely.
            if (coupon == null || TextUtils.isEmpty(coupon.getCouponAmount())) {
                couponView.setVisibility(View.GONE);
            } else {
                couponView.setVisibility(View.VISIBLE);
                // The coupon's minimum spend and its amount are both formatted as prices and
                // filled into the prize tip string.
                String sufficient = NumberFormatUtils.formatPrice(coupon.getMininum());
                String discount = NumberFormatUtils.formatPrice(coupon.getCouponAmount());
                couponView.setText(getString(R.string.consultservice_prize_tip, sufficient, discount));
            }
        }

        //原价
        SpanTextBuilder originBuilder = new SpanTextBuilder();
        // Built as label, formatted original price and coin unit, with no extra spans.
        originBuilder.append(getString(R.string.call_setmeal_origin));
        originBuilder.append(originPrice);
        originBuilder.append(getString(R.string.base_coin_gold));
        originPriceView.setText(originBuilder);
        // Strike-through is added to the existing paint flags, so flags such as anti-aliasing
        // are kept.
        originPriceView.setPaintFlags(originPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //折扣
        if (!finalPrice.equals(originPrice)) {
            // The struck-through original is shown only when the formatted final and original
            // prices differ. A VIP card whose final price is forced to "0" therefore shows its
            // original price unless that price also formats the same.
            originPriceView.setVisibility(View.VISIBLE);
        } else {
            originPriceView.setVisibility(View.GONE);
        }

    }

    /**
     * 获取价格
     */
    private void loadPrice() {
        // The confirm button is disabled and the old price cleared before the request. This way
        // the previous card's price is never shown for, or ordered against, the new card, and
        // ordering stays blocked until a price arrives.
        confirmButton.setEnabled(false);
        finalPriceView.setText("");
        couponView.setVisibility(View.GONE);
        originPriceView.setVisibility(View.GONE);
        // Reads selectedServerCard, so this must run after the field is set, as selectServerCard
        // does.
        CallApi.getServerPrice(getHostActivity(), TAG, selectedServerCard.getId(), userId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<ServerPriceModel>>() {
                    @Override
                    public void accept(HttpModel<ServerPriceModel> serverPriceModelHttpModel) throws Exception {
                        // Both a failed response and an empty data field are ignored silently, and
                        // any error is swallowed too, so the price stays cleared and ordering stays
                        // disabled.
                        boolean isSuccess = serverPriceModelHttpModel.success()
                                && serverPriceModelHttpModel.getData() != null;
                        if (isSuccess) {
                            ServerPriceModel priceModel = serverPriceModelHttpModel.getData();
                            // For a card with a high-level VIP, the response's final price is
                            // overwritten with "0" before display.
                            if (selectedServerCard.hasHighServerVip()) {
                                priceModel.setFinalPrice("0");
                            }
                            // This is the same object that was just changed, so showPrice sees the
                            // forced zero.
                            showPrice(serverPriceModelHttpModel.getData());
                            // This is the only place that re-enables ordering after loadPrice
                            // disabled it.
                            confirmButton.setEnabled(true);
                        }
                    }
                }, RxClickUtils.ignoreError());
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Silently does nothing when the service lookup failed or no card has been chosen yet.
        if (answerService == null || selectedServerCard == null) {
            return;
        }
        // Stays an empty string when the card has no VIP model, and that value is still passed to
        // the order call.
        String vipServerId = "";
        if (selectedServerCard.getVipModel() != null) {
            vipServerId = selectedServerCard.getVipModel().getHighServiceVipId();
        }

        //行为统计： 咨询室_确定下单
        HashMap<String, String> params = new HashMap<>(2);
        params.put("uid", userId);
        params.put("server_id", selectedServerCard.getId());
        StatisticsHelper.trackEventWithParams(
                "chat_room_determine",
                "咨询室_确定下单",
                params);

        // The order is tagged with the set-meal order source, and the two optional arguments in
        // the middle are passed as null.
        answerService.preparePayConsultRoomServer(
                getHostActivity(),
                TAG,
                userId,
                selectedServerCard.getId(),
                OrderSourceEnum.LJDS_SETMEAL_SERVICE.getSource(),
                null,
                null,
                vipServerId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new WaitLoadingObserver<HttpModel<PayConsultRoomServerModel>>(getHostActivity(), getLifecycleOwner()) {
                    @Override
                    public void onNext(HttpModel<PayConsultRoomServerModel> httpModel) {
                        super.onNext(httpModel);
                        // Only a successful response continues, and this method itself shows
                        // nothing on failure.
                        if (BaseClient.isSuccess(httpModel)) {
                            PayConsultRoomServerModel serverModel = httpModel.getData();
                            // The third-party order id is used both in the broadcast and to build
                            // the payment parameters.
                            String orderId = serverModel.getThirdOrderId();

                            //通知成功
                            Intent intent = new Intent();
                            intent.putExtra("ext_data", orderId);
                            intent.putExtra("appsource", BindOrderTypeEnum.CONSULT_SERVER);
                            BroadcastUtils.sendBroadcast4("action_setmeal_order_service", intent);

                            //发起支付
                            PayParams payParams = PayParams.genPayParams(orderId, 3)
                                    .setServerCardParams(selectedServerCard)
                                    .setFree(serverModel.isFree())
                                    .setTeacherUid(userId);

                            // The payment outcome is handled in onActivityResult through
                            // PayParams.handleResult.
                            PayParams.startPay(getHostActivity(), payParams);
                        }
                    }
                });
    }

}
