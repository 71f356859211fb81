/*
 * Starts a payment through ServiceRouter and turns its callbacks into PayResultInfo values, and
 * can also ask the backend through PayApi whether an order was paid. payAndSave picks the payment
 * channel from the payWay string and wraps a PayResultListener in an Observable. queryPayResult
 * reads the "paid" flag from the server reply and turns it into a success or fail result.
 * queryAndSave runs that query and records each result in a LiveData map keyed by order id.
 * onCleared sets a flag that mutes late payment callbacks, then calls ServiceRouter.clear().
 */
package com.lanvovo.dashi.pay.internal;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.service.pay.PayResultListener;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Desc: 支付view model,处理支付以及各种具体的逻辑业务代码
 */
public class PayViewModel extends ViewModel {

    /**
     * Only onCleared sets this flag. Once it is true, the listener callbacks from payAndSave emit
     * nothing, so results that arrive after the ViewModel is cleared are dropped.
     */
    private boolean disposed = false;
    /**
     * 保存 后台通知的支付结果信息 对象
     */
    private MutableLiveData<Map<String, PayResultInfo>> payResults = new MutableLiveData<>();

    public PayViewModel() {
        // An empty map is set at construction so that queryAndSave can call getValue() and put
        // into the result without a null check.
        payResults.setValue(new HashMap<>());
    }


    /**
     * 调用支付页面后，返回支付结果
     *
     * @param activity  the {@link FragmentActivity}
     * @param payWay    支付方式{@link PayWayModel#ALIPAY ,  PayWayModel#WXPAY, PayWayModel#WXPAY_H5}
     * @param orderInfo 调起支付所需的订单信息
     * @return the {@link Observable} of {@link PayResultInfo}
     */
    public Observable<PayResultInfo> payAndSave(final FragmentActivity activity, final String userId, final String orderId, final String payWay, final String orderInfo) {

        // Nothing runs until a subscription arrives, and each subscriber builds its own listener
        // and launches the payment again. The callbacks only call onNext, one result per callback.
        return Observable.create(new ObservableOnSubscribe<PayResultInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<PayResultInfo> emitter) throws Exception {
                final PayResultListener listener = new PayResultListener() {
                    @Override
                    public void onPayFail() {
                        if (disposed) {
                            return;
                        }
                        emitter.onNext(PayResultInfo.createFail(orderId));
                    }

                    @Override
                    public void onPayCancel() {
                        if (disposed) {
                            return;
                        }
                        emitter.onNext(PayResultInfo.createCancel(orderId));
                    }

                    @Override
                    public void onPaySuccess() {
                        if (disposed) {
                            return;
                        }
                        emitter.onNext(PayResultInfo.createSuccess(orderId));
                    }


                };


                // payWay can equal at most one constant, so at most one branch runs. ALIPAY_H5,
                // GOLD_COIN or any other value launches no payment, and the Observable then emits
                // nothing.
                if (PayWayModel.ALIPAY.equals(payWay)) {
                    ServiceRouter.alipay(activity, orderInfo, listener);
                }

                if (PayWayModel.WXPAY.equals(payWay)) {
                    ServiceRouter.startWxPay(activity, orderInfo, listener);
                }

                if (PayWayModel.WXPAY_H5.equals(payWay)) {
                    ServiceRouter.startWxPayH5(activity,orderInfo,listener);
                }
            }
        });

    }

    /**
     * 使用后台服务接口查询支付结果
     *
     * @param context {@link Context}
     * @param orderId 订单id
     * @return the {@link Observable }of {@link PayResultInfo}
     */
    public Observable<PayResultInfo> queryPayResult(final Context context, final String userId, final String orderId) {
        // The String reply becomes a Boolean, which the map step then turns into a result carrying
        // the same orderId.
        return PayApi.queryChargeResult(context, userId, orderId).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String response) throws Exception {
                // A parse error, a missing "paid" key or a value that is not a boolean all leave
                // isPaid false. For example, a reply of {} produces a fail result instead of an
                // error on the stream.
                boolean isPaid = false;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    isPaid = jsonObject.getBoolean("paid");
                } catch (Exception ignore) {

                }
                return Observable.just(isPaid);
            }
        }).map(new Function<Boolean, PayResultInfo>() {
            @Override
            public PayResultInfo apply(Boolean isPaid) throws Exception {
                if (isPaid) {
                    return PayResultInfo.createSuccess(orderId);
                } else {
                    return PayResultInfo.createFail(orderId);
                }
            }
        });
    }


    /**
     * Returns the mutable LiveData itself, so holders can both observe it and replace its value.
     */
    public MutableLiveData<Map<String, PayResultInfo>> getPayResults() {
        return payResults;
    }


    /**
     * 查询后台的支付结果，并保存到 {@link #getPayResults()}
     */
    public void queryAndSave(FragmentActivity activity, String userId, String orderId) {
        queryPayResult(activity, userId, orderId)
                .compose(ProviderFactory.create())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(new Consumer<PayResultInfo>() {
                    @Override
                    public void accept(PayResultInfo payResultInfo) throws Exception {
                        // The same map instance is updated in place and then set again, which
                        // still notifies observers. A second result for the same orderId replaces
                        // the first. LiveData.setValue must be called on the main thread.
                        Map<String, PayResultInfo> current = payResults.getValue();
                        current.put(payResultInfo.getOrderId(), payResultInfo);
                        payResults.setValue(current);
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Set before ServiceRouter.clear(), so any callback that fires from here on is ignored.
        disposed = true;
        ServiceRouter.clear();
    }


}
