/*
 * Loads a call package for the id given in the "extra_id" argument and lets the user pick a call
 * length. It then prices that length and shows the price and any coupon or first-pay tip. On
 * confirm it creates a paid consult room order and hands off to payment. onPrepare sets extraId,
 * onBindView wires the views, and onLoadData fetches the package; showRemainInfo then stores
 * remainInfo and drives loadPrice. The duration buttons and submitCallOrder read the shared fields
 * remainInfo, duration and priceModel. A payment result that comes back through onActivityResult
 * closes the host activity on success.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.CallApi;
import com.lanvovo.dashi.call.chat.model.RemainInfoModel;
import com.lanvovo.dashi.call.setmeal.TeacherView;
import com.lanvovo.dashi.call.setmeal.inner.model.SetmealPriceModel;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.BindOrderTypeEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProtocolHelper;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import io.reactivex.functions.Consumer;

/**
 * <p>
 * Description: 打电话
 * <p>
 */
public class CallFragment extends BaseLingJiFragment {
    /**
     * Passed as the request tag to all three CallApi calls made here.
     */
    private static final String TAG = "CallFragment";
    /**
     * ARGB color shared by the protocol link text and the highlighted final price and coin unit.
     */
    private static final int highlightColor = 0xffff720b;

    private StatusView stateView;
    private TextView priceView;
    private ImageView durationSubButton;
    private TextView durationTimeView;
    private ImageView durationAddButton;
    private TextView couponView;
    private TextView protocolView;
    private TextView payPriceFinal;
    private TextView payCoupon;
    private TextView payPriceOrigin;
    private TextView payConfirm;
    private CheckBox agreementCheckBox;

    /**
     * Keys every request in this fragment and is also passed to payment as the teacher uid; when
     * empty, onLoadData shows the empty state and sends nothing.
     */
    private String extraId;
    /**
     * Set by showRemainInfo; supplies the min/max minute bounds and the teacher nickname used in
     * the payment description.
     */
    private RemainInfoModel remainInfo;
    /**
     * Selected call length in minutes; it starts at the package minimum and moves in steps of 5,
     * clamped to the package's min and max.
     */
    private int duration;
    /**
     * Latest successful price response; while it is still null, submitCallOrder sends "0" as the
     * order price.
     */
    private SetmealPriceModel priceModel;

    /**
     * The bundle is expected to carry the target id under "extra_id".
     */
    public static CallFragment newInstance(Bundle bundle) {
        CallFragment fragment = new CallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // With no arguments extraId stays null, which onLoadData treats as empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            extraId = bundle.getString("extra_id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_setmeal_call_layout;
    }

    /**
     * Also run by the state view's retry button. A success response goes through showRemainInfo
     * before the content is shown, a non-success response shows the no-call message, and a thrown
     * error shows the error state.
     */
    @Override
    public void onLoadData() {
        if (TextUtils.isEmpty(extraId)) {
            stateView.showEmpty();
            return;
        }
        stateView.showLoading();
        CallApi.getRemainInfo(getHostActivity(), TAG, extraId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<RemainInfoModel>>() {
                    @Override
                    public void accept(HttpModel<RemainInfoModel> remainInfoModelHttpModel) throws Exception {
                        if (HttpErrorUtils.checkSuccess(remainInfoModelHttpModel)) {
                            showRemainInfo(remainInfoModelHttpModel.getData());
                            stateView.showContent();
                        } else {
                            stateView.showEmpty(getString(R.string.call_chat_call_nocall));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stateView.showError();
                    }
                });
    }

    /**
     * Each call resets duration to the package minimum, so a retry discards the user's earlier
     * choice, and then requests the price for that minimum.
     */
    private void showRemainInfo(RemainInfoModel model) {
        remainInfo = model;
        notifyParentTeacher();
        priceView.setText(getString(R.string.call_setmeal_price_format, model.getVocMinutePrice()));
        RemainInfoModel.CallPackage callPackage = model.getCallPackage();
        duration = callPackage.getMin();
        SpanTextBuilder protocolBuilder = new SpanTextBuilder(getString(R.string.call_setmeal_protocol));
        protocolBuilder.appendSpan(getString(R.string.call_setmeal_protocol2), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ProtocolHelper.openProtocol(getHostActivity(), getLifecycleOwner());
            }

            // Draws the link in the highlight color and drops the default underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(highlightColor);
                ds.setUnderlineText(false);
            }
        });
        // Without LinkMovementMethod the ClickableSpan would be drawn but would not receive taps.
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolView.setText(protocolBuilder);
        // Shows the tip from the package data at once; showSetmealPrice overwrites it when the
        // price arrives.
        showFirstPayTip(model.isFirstpay(), model.getFirstPayDesc(), model.getCoupon());
        loadPrice();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayParams.handleResult interprets the activity result and passes a PayResultInfo to
        // onPayResult.
        PayParams.handleResult(requestCode, resultCode, data, resultInfo -> onPayResult(resultInfo));
    }

    /**
     * Only result code 1 counts as success: it shows a toast and calls finishPaySuccess on the
     * host, which is cast to BaseLingJiActivity; null or any other result does nothing.
     */
    private void onPayResult(PayResultInfo resultInfo) {
        if (null != resultInfo && resultInfo.getResult() == 1) {
            showToast(getString(R.string.base_pay_success));
            ((BaseLingJiActivity) getHostActivity()).finishPaySuccess();
        }
    }

    /**
     * The duration and confirm buttons use LoginGuardClickListener, so their logic lives in
     * doClick.
     */
    @Override
    public void onBindView(View view) {
        stateView = view.findViewById(R.id.state_view);
        priceView = view.findViewById(R.id.price);
        durationSubButton = view.findViewById(R.id.duration_sub);
        durationTimeView = view.findViewById(R.id.duration_time);
        durationAddButton = view.findViewById(R.id.duration_add);
        couponView = view.findViewById(R.id.coupon_coupon);
        protocolView = view.findViewById(R.id.protocol);
        payPriceFinal = view.findViewById(R.id.pay_price_final);
        payCoupon = view.findViewById(R.id.pay_coupon);
        payPriceOrigin = view.findViewById(R.id.pay_price_origin);
        payConfirm = view.findViewById(R.id.pay_confirm);
        agreementCheckBox = view.findViewById(R.id.cb_agreement);
        stateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoadData();
            }
        });
        durationSubButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                subtractDuration();
            }
        });
        durationAddButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                addDuration();
            }
        });
        payConfirm.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // With the agreement unchecked, the protocol page opens instead of an order being
                // created.
                if (!agreementCheckBox.isChecked()) {
                    ProtocolHelper.openProtocol(getHostActivity(), getLifecycleOwner());
                    return;
                }
                submitCallOrder();
            }
        });
    }

    /**
     * Example with min 10 and max 30: at duration 30, 30+5=35 is clamped to 30 and the price is
     * still requested again.
     */
    private void addDuration() {
        duration += 5;
        RemainInfoModel.CallPackage callPackage = remainInfo.getCallPackage();
        if (duration >= callPackage.getMax()) {
            duration = callPackage.getMax();
        }
        loadPrice();
    }

    /**
     * Example with min 10: at duration 12, 12-5=7 is clamped back to 10.
     */
    private void subtractDuration() {
        duration -= 5;
        RemainInfoModel.CallPackage callPackage = remainInfo.getCallPackage();
        if (duration <= callPackage.getMin()) {
            duration = callPackage.getMin();
        }
        loadPrice();
    }

    /**
     * Button states and the minute label update before the request, so they follow the new
     * duration right away. The price views change only on a successful response, and a failure
     * leaves the previous price shown.
     */
    private void loadPrice() {
        updateDurationButtons();
        durationTimeView.setText(String.valueOf(duration));
        CallApi.getSetmealPrice(getHostActivity(), TAG, extraId, duration)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<SetmealPriceModel>>() {
                    @Override
                    public void accept(HttpModel<SetmealPriceModel> model) throws Exception {
                        if (HttpErrorUtils.checkSuccess(model)) {
                            showSetmealPrice(model.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Builds "need to pay" followed by the final price at 1.8x size and the coin unit at 1.2x,
     * both in the highlight color.
     */
    private void showSetmealPrice(SetmealPriceModel model) {
        priceModel = model;
        String finalPrice = NumberFormatUtils.formatFloatString(model.getFinalPrice());
        String originPrice = NumberFormatUtils.formatFloatString(model.getOriginPrice());
        SpanTextBuilder priceBuilder = new SpanTextBuilder();
        priceBuilder.append(getString(R.string.call_setmeal_needpay));
        priceBuilder.appendSpans(finalPrice, new ForegroundColorSpan(highlightColor), new RelativeSizeSpan(1.8f));
        priceBuilder.append(" ");
        priceBuilder.appendSpans(getString(R.string.base_coin_gold), new ForegroundColorSpan(highlightColor), new RelativeSizeSpan(1.2f));
        payPriceFinal.setText(priceBuilder);
        // Refreshes the tip with the price response's first-pay flag and coupon.
        showFirstPayTip(model.isFirstpay(), model.getFirstPayDesc(), model.getCoupon());
        // payCoupon follows the same rules as couponView, except that a first payment without a
        // coupon amount hides it rather than showing the no-coupon text.
        if (!model.isFirstpay()) {
            payCoupon.setVisibility(View.VISIBLE);
            payCoupon.setText(model.getFirstPayDesc());
        } else {
            IMServerCardModel.Coupon coupon = model.getCoupon();
            if (coupon == null || TextUtils.isEmpty(coupon.getCouponAmount())) {
                payCoupon.setVisibility(View.GONE);
            } else {
                payCoupon.setVisibility(View.VISIBLE);
                payCoupon.setText(getString(R.string.consultservice_prize_tip,
                        NumberFormatUtils.formatFloatString(coupon.getMininum()),
                        NumberFormatUtils.formatFloatString(coupon.getCouponAmount())));
            }
        }
        priceBuilder = new SpanTextBuilder();
        priceBuilder.append(getString(R.string.call_setmeal_origin));
        priceBuilder.append(originPrice);
        priceBuilder.append(getString(R.string.base_coin_gold));
        payPriceOrigin.setText(priceBuilder);
        // Strike-through is added to the existing paint flags, so flags such as anti-aliasing
        // are kept.
        payPriceOrigin.setPaintFlags(payPriceOrigin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Compares the formatted strings, so two prices that format the same hide the crossed-out
        // original.
        if (finalPrice.equals(originPrice)) {
            payPriceOrigin.setVisibility(View.GONE);
        } else {
            payPriceOrigin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When not a first payment, the given text is shown as is. A first payment with a coupon
     * amount shows the prize tip with minimum and amount, and otherwise shows the no-coupon text.
     */
    private void showFirstPayTip(boolean isFirstpay, String content, IMServerCardModel.Coupon coupon) {
        couponView.setVisibility(View.VISIBLE);
        if (!isFirstpay) {
            couponView.setText(content);
        } else {
            if (coupon == null || TextUtils.isEmpty(coupon.getCouponAmount())) {
                couponView.setText(getString(R.string.call_setmeal_coupon_no));
            } else {
                couponView.setText(getString(R.string.consultservice_prize_tip,
                        NumberFormatUtils.formatFloatString(coupon.getMininum()),
                        NumberFormatUtils.formatFloatString(coupon.getCouponAmount())));
            }
        }
    }

    /**
     * Compares string forms of duration and the bounds; e.g. with min 10 and duration 10, the
     * subtract button is disabled.
     */
    private void updateDurationButtons() {
        String duration = String.valueOf(this.duration);
        RemainInfoModel.CallPackage callPackage = remainInfo.getCallPackage();
        // 到达下限/上限时禁用对应按钮
        durationSubButton.setEnabled(!duration.equals(String.valueOf(callPackage.getMin())));
        durationAddButton.setEnabled(!duration.equals(String.valueOf(callPackage.getMax())));
    }

    private void submitCallOrder() {
        // The local originPrice takes the price model's final price and is the price sent with the
        // order; futurePrice takes the model's original price.
        String originPrice = null == priceModel ? "0" : priceModel.getFinalPrice();
        String futurePrice = null == priceModel ? null : priceModel.getOriginPrice();
        // The order carries extraId, the chosen minutes, the price above and the setmeal-call
        // order source.
        CallApi.createPayConsultRoom(getHostActivity(), TAG, extraId,
                duration, originPrice, OrderSourceEnum.LJDS_SETMEAL_CALL.getSource())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<PayConsultRoomServerModel>>() {
                    @Override
                    public void accept(HttpModel<PayConsultRoomServerModel> response) throws Exception {
                        HttpErrorUtils.runIfSuccess(response, new Runnable() {
                            @Override
                            public void run() {
                                // The pay description combines the teacher nickname with the
                                // chosen minutes, and QuestionParams gets the response's final
                                // price. For the second price it uses futurePrice, or the
                                // response's original price when no price model was loaded.
                                String thirdOrderId = response.getData().getThirdOrderId();
                                String title = getString(R.string.call_setmeal_call_pay_title);
                                String name = remainInfo.getTeacher().getNickname();
                                String numStr = String.valueOf(duration);
                                String desc = getString(R.string.call_setmeal_call_pay_content, name, numStr);
                                QuestionParams params = new QuestionParams(title, desc,
                                        response.getData().getFinalPrice(),
                                        null != futurePrice ? futurePrice : response.getData().getOriginPrice());
                                final Intent intent = new Intent();
                                // The order id and VOC_PKG source are broadcast under
                                // "action_setmeal_order_call" before payment starts.
                                intent.putExtra("ext_data", thirdOrderId);
                                intent.putExtra("appsource", BindOrderTypeEnum.VOC_PKG);
                                BroadcastUtils.sendBroadcast4("action_setmeal_order_call", intent);

                                // Payment parameters carry the order id, the free flag from the
                                // response and extraId as teacher uid.
                                PayParams payParams = PayParams.genPayParams(thirdOrderId, 7)
                                        .setQuestionParams(params)
                                        .setFree(response.getData().isFree())
                                        .setTeacherUid(extraId);

                                // A result returned to this fragment goes from onActivityResult
                                // through PayParams.handleResult.
                                PayParams.startPay(getHostActivity(), payParams);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a thrown error reaches here; non-success responses go to
                        // HttpErrorUtils.runIfSuccess above.
                        HttpErrorUtils.showNetError();
                    }
                });
    }

    /**
     * Passes the loaded teacher to the parent fragment when it implements TeacherView, and
     * otherwise does nothing.
     */
    private void notifyParentTeacher() {
        Fragment parent = getParentFragment();
        if (parent instanceof TeacherView) {
            ((TeacherView) parent).showTeacher(remainInfo.getTeacher());
        }
    }
}
