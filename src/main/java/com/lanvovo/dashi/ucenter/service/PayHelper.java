/*
 * Drives the price panel and purchase flow for one service card. A fragment first binds five text
 * views, then supplies the user, card, price and source, which fills in the price texts and wires
 * the ask button. A click on an enabled button requests an order from the answer service through
 * an Rx chain with a loading indicator, stores the response on the card and starts payment. The
 * activity result comes back through the fragment and is matched against the stored order id. A
 * match leads either to a success toast and navigation to the order list, or to the unpaid dialog.
 */
package com.lanvovo.dashi.ucenter.service;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenvarel.server.helper.CustomEvent;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.pay.PayResultDialog;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.CancelConsultOrderEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.TeacherServerPriceModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.BaseAppNotifyView;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import oms.mmc.util.OnDebouncedClickListener;
import oms.mmc.util.AppHelper;

public class PayHelper {

    /**
     * Passed as the tag argument of the order request.
     */
    private static final String TAG = "PayUIHelper";

    private TextView disableTextView;
    private TextView discountTextView;
    private TextView moneyTipTextView;
    private TextView payInfoTextView;
    private TextView askNowTextView;

    /**
     * Looked up by route path and may be null, so every use checks it first.
     */
    private AnswerService answerService;

    /**
     * Assigned when a purchase starts. Its order info marks a payment as pending, and result
     * handling reads it back.
     */
    private IMServerCardModel serverCardModel;
    private User user;
    private FragmentActivity activity;
    private String source;

    /**
     * Presale flag and image are forwarded to the pay parameters and also decide what the unpaid
     * dialog shows.
     */
    private boolean hasPreSales;
    private String preSalesImage;

    public PayHelper(FragmentActivity activity) {
        this.activity = activity;
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
    }

    private void onPaySuccess() {
        PageEventTracker.trackPaySuccess(activity);

        // Clearing the order info makes handlePayResult ignore any later result for this order.
        serverCardModel.setOrderInfo(null);

        ToastUtils2.showToast(activity, R.string.base_pay_success);
        if (answerService != null) {
            answerService.routerToOrder(OrderTypeEnum.CONSULT);
        }
    }

    private void preparePay(final IMServerCardModel serverCardModel, final TeacherServerPriceModel priceModel) {
        // Without the answer service nothing happens, and the card field keeps its previous value.
        if (answerService == null) {
            return;
        }
        this.serverCardModel = serverCardModel;
        // The loader is shown on subscribe and released in both doFinally and doOnError, so it is
        // dismissed whether the request succeeds or fails.
        final WaitLoadingController loadingController = new WaitLoadingController(this.activity, this.activity);
        final String cardId = serverCardModel.getId();
        Observable.just(cardId)
                .doOnSubscribe(disposable -> loadingController.show())
                .doFinally(loadingController::release)
                .doOnError(throwable -> loadingController.release())
                .flatMap(new Function<String, ObservableSource<HttpModel<PayConsultRoomServerModel>>>() {
                    @Override
                    public ObservableSource<HttpModel<PayConsultRoomServerModel>> apply(String s) throws Exception {
                        // Stays empty when the card has no VIP model.
                        String vipId = "";
                        if (serverCardModel.getVipModel() != null) {
                            vipId = serverCardModel.getVipModel().getHighServiceVipId();
                        }
                        // A null source from showPayInfo falls back to the default order source.
                        String source = PayHelper.this.source;
                        if (null == source) {
                            source = OrderSourceEnum.LJDS_LSZYFW.getSource();
                        }
                        // The user is always set here, because this chain is only reachable from
                        // the click listener installed by showPayInfo.
                        return answerService.preparePayConsultRoomServer(activity, TAG, user.getId(), cardId, source, "teacher_home_service", null, vipId);
                    }
                })
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.<HttpModel<PayConsultRoomServerModel>>bindLifecycle(PayHelper.this.activity))
                .subscribe(new Consumer<HttpModel<PayConsultRoomServerModel>>() {
                    @Override
                    public void accept(HttpModel<PayConsultRoomServerModel> serverModel) throws Exception {
                        // A failed response only shows a toast, and the card keeps whatever order
                        // info it had.
                        if (!BaseClient.isSuccess(serverModel)) {
                            ToastUtils2.showToast(PayHelper.this.activity, R.string.base_pay_fail);
                            return;
                        }

                        final PayConsultRoomServerModel payConsultRoomServerModel = serverModel.getData();

                        final String orderId = payConsultRoomServerModel.getThirdOrderId();

                        // Storing the response is what lets handlePayResult accept the coming
                        // result. The final price is copied from the price model.
                        serverCardModel.setOrderInfo(serverModel);
                        serverCardModel.setFinalPrice(priceModel.getFinalPrice());

                        // The third-party order id keys the payment, so the same id is compared
                        // when the result returns.
                        PayParams payParams = PayParams.genPayParams(orderId, 3)
                               .setServerCardParams(serverCardModel)
                                .setFree(payConsultRoomServerModel.isFree())
                                .setSource("teacher_home_service")
                                .setTeacherUid(user.getId())
                                .setHasPreSales(hasPreSales)
                                .setPreSalesImage(preSalesImage);
                        PayParams.startPay(PayHelper.this.activity, payParams);
                    }
                });
    }

    public void showUnpaidDialog(final String orderId) {
        // Returns when the activity is gone or no price info has been shown yet. Any exception
        // inside the block is swallowed.
        if (AppHelper.isActivityGone(activity) || user == null || serverCardModel == null) {
            return;
        }
        try {
            boolean isFree = !user.isFreeChat();
            String url;

            // The branch depends on the user's free-chat flag. When the flag is false, the dialog
            // shows the presale image, or nothing at all without presales. When it is true, it
            // shows the avatar and cancels the unpaid order.
            if (isFree) {
                if (!hasPreSales) {
                    return;
                }
                url = preSalesImage;//展示预售卖点图
            } else {
                url = user.getAvatar();
                if (answerService != null) {
                    answerService.cancelConsultOrder(activity, activity, CancelConsultOrderEnum.SERVICE_PAGE.getSource(), orderId);
                }
            }
            // The notice's click follows the same branch: a false flag opens the pre-consulting
            // room for this card, a true flag opens a free consulting room.
            BaseAppNotifyView.show(activity, activity.getString(R.string.consultservice_server_not_pay), url, new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    if (answerService != null) {
                        if (isFree) {
                            PageEventTracker.trackCloseDialog(activity, user.getId());
                            answerService.routerPreConsultingRoomAuto(activity, CancelConsultOrderEnum.PAY_DIALOG_CLOSE.getSource(), user.getId(), serverCardModel.getId());
                        } else {
                            answerService.routerFreeConsultingRoomAutoCreate(activity, user.getId(), null);
                        }
                    }
                }
            });
            // A pay-result dialog in its failed state is shown alongside the notice.
            PayResultDialog dialog = new PayResultDialog(this.activity);
            dialog.showResult(false);
        } catch (Exception e) {
        }
    }

    public void setPreSales(boolean hasPreSales, String preSalesImage) {
        this.hasPreSales = hasPreSales;
        this.preSalesImage = preSalesImage;
    }

    public void showPayInfo(User user, final IMServerCardModel serverCardModel, final TeacherServerPriceModel priceModel, String source) {
        this.user = user;
        this.source = source;

        // The final price is substituted for the {gold} placeholder appended to the tip text.
        CustomEvent.bindStrikeGoldPrice(false,
                activity.getString(R.string.answer_ask_fast_test_ask_need_pay_money_tip)
                        + "{gold}", priceModel.getFinalPrice(), moneyTipTextView);

        // Only discounts strictly between 0 and 10 are shown. For example, 8.5 is displayed, while
        // 0 or 10 hide the view.
        if (priceModel.getDiscount() > 0 && priceModel.getDiscount() < 10) {
            discountTextView.setText(activity.getString(R.string.answer_ask_fast_test_ask_need_discount, TimeFormatter.formatFloat(priceModel.getDiscount())));
            discountTextView.setVisibility(View.VISIBLE);
        } else {
            discountTextView.setVisibility(View.GONE);
        }

        final String payInfo;
        // A positive coupon amount selects the template that lists both the original price and the
        // coupon.
        if (priceModel.getCouponAmount() > 0) {
            payInfo = activity.getString(R.string.answer_ask_fast_test_ask_need_pay_info_tip, CustomEvent.formatPriceText(serverCardModel.getPrice()), CustomEvent.formatPriceText(TimeFormatter.formatFloat(priceModel.getCouponAmount())));
        } else {
            payInfo = activity.getString(R.string.answer_ask_fast_test_ask_need_pay_info_tip2, CustomEvent.formatPriceText(serverCardModel.getPrice()));
        }
        payInfoTextView.setText(payInfo);
        // Strikes through the original price so it reads as replaced by the final price above it.
        payInfoTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // An enabled user gets a clickable ask button. Otherwise the button is greyed out, a
        // reason text is shown and the listener is removed.
        if (user.isTeacherEnable()) {
            disableTextView.setVisibility(View.GONE);
            askNowTextView.setBackgroundResource(R.drawable.base_common_btn_bg6);
            askNowTextView.setText(R.string.answer_ask_fast_test_ask_question_now);
            askNowTextView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void doClick(View v) {
                    // A logged-in teacher cannot place this booking, so the click stops after a
                    // toast.
                    if (LoginStore.getTeacher()) {
                        ToastUtils2.showToast(activity, R.string.base_teacher_no_order);
                        //当前是老师身份不能发起该预约
                        return;
                    }
                    PageEventTracker.trackBuyClick(activity, PayHelper.this.user.getId(), serverCardModel.getId());

                    // Reuses the card and price captured when the listener was built, even if
                    // showPayInfo is later called again with other values.
                    preparePay(serverCardModel, priceModel);
                }
            });
        } else {
            disableTextView.setVisibility(View.VISIBLE);
            // Status 2 selects the paused message. Any other status selects the general disabled
            // message.
            if(user.getStatus() == 2){
                disableTextView.setText(R.string.base_teacher_disable_pause);
            }else{
                disableTextView.setText(R.string.base_teacher_disable);
            }

            askNowTextView.setBackgroundColor(0xFF777777);
            askNowTextView.setText(R.string.answer_ask_fast_test_ask_question_error);
            askNowTextView.setOnClickListener(null);
        }
    }

    /**
     * Results arriving when no order is pending are dropped before they reach the pay library.
     */
    void handlePayResult(final int requestCode, final int resultCode, final Intent data) {
        if (serverCardModel == null || serverCardModel.getOrderInfo() == null) {
            return;
        }

        PayParams.handleResult(requestCode, resultCode, data, new PayParams.PayResultCallback() {
            @Override
            public void onResult(PayResultInfo mPayResultInfo) {
                final String orderId = serverCardModel.getOrderInfo().getData().getThirdOrderId();
                // A result for a different order is ignored. A result code of 1 counts as paid,
                // and every other code leads to the unpaid dialog.
                if (mPayResultInfo != null && mPayResultInfo.getOrderId().equals(orderId)) {
                    if (mPayResultInfo.getResult() == 1) {
                        onPaySuccess();
                    } else {
                        showUnpaidDialog(orderId);
                    }
                }
            }
        });

    }

    public void bindViews(View view) {
        // Must run before showPayInfo, which dereferences all five views without null checks.
        disableTextView = (TextView) view.findViewById(R.id.disable);
        discountTextView = (TextView) view.findViewById(R.id.need_pay_discount);
        moneyTipTextView = (TextView) view.findViewById(R.id.need_pay_money_tip);
        payInfoTextView = (TextView) view.findViewById(R.id.need_pay_info_tip);
        askNowTextView = (TextView) view.findViewById(R.id.ask_question_now);
    }

    // The fragment's calls, under the names it uses for the members above.

    public void setPriceLayout(View view) {
        // Delegates unchanged.
        bindViews(view);
    }

    /**
     * Despite its name, this overload only fills in the panel. The actual payment starts from the
     * two-argument preparePay when the button is clicked.
     */
    public void preparePay(User user, IMServerCardModel serverCardModel, TeacherServerPriceModel priceModel, String source) {
        showPayInfo(user, serverCardModel, priceModel, source);
    }

    public void setVisible(boolean hasPreSales, String preSalesImage) {
        // Stores the presale data. It should be called before a payment starts, because the pay
        // parameters read it at that point.
        setPreSales(hasPreSales, preSalesImage);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result. Non-payment results are sorted out by the pay library
        // and the pending-order check.
        handlePayResult(requestCode, resultCode, data);
    }
}
