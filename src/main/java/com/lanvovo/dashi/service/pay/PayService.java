package com.lanvovo.dashi.service.pay;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lanvovo.dashi.service.pay.googlepay.BillingFlowCallback;
import com.lanvovo.dashi.service.pay.googlepay.SkuDetailsListener;

/**
 * ARouter provider; init is overridden from IProvider and is called by the router when the service
 * is first obtained.
 */
public interface PayService extends IProvider {

    /**
     * 初始化 商店的连接
     */
    @Override
    default void init(Context context) {
    }

    /**
     * 实现花星功能
     *
     * @param masterId
     * @param masterName
     */
    default void rechargeStar(String masterId, String masterName) {
    }

    /**
     * 实现咨询功能
     *
     * @param masterId
     * @param servicesId
     * @param owner
     */
    default void rechargeCoin(String masterId, String servicesId, LifecycleOwner owner) {
    }

    /**
     * 直播花钱
     * @param isPackage 是否是包月服务包月服务
     * @param servicesId
     */
    default void rechargeCoinLive(boolean isPackage, String servicesId) {
    }

    /**
     * 进入我的钱包
     */
    default void routeMyWallet() {
    }

    /**
     * 进入充值页面
     */
    default void routeRechargeIngotList() {
    }

    /**
     * 支付宝支付
     */
    default void alipay(Activity context, String goodsId, PayResultListener listener) {
    }

    /**
     * 微信支付
     */
    default void wxpay(Activity context, String goodsId, PayResultListener listener) {
    }

    /**
     * 微信支付H5
     */
    default void wxpayH5(Activity context, String goodsId, PayResultListener listener) {
    }

    /**
     * 查询商品价格
     */
    default void querySkuDetailsAsync(String packageCurrency,
                              @NonNull SkuDetailsListener callback) {
    }

    /**
     * App内支付
     */
    default void launchBillingFlow(FragmentActivity activity, LifecycleOwner owner, String appPayId
            , String currency, BillingFlowCallback callback) {
    }

    /**
     * check client
     *
     */
    default void checkClient(LifecycleOwner provider) {
    }


    /**
     * 判断微信是否安装
     */
    default boolean isInstallWeixin(Context context) {
        return false;
    }

    /**
     * 微信支付的回调
     */
    default void setupWxPayFinish() {
    }

    /**
     * 初始化谷歌 支付
     */
    default void initGooglePay(Context context) {
    }

    /**
     * 发送支付方式
     * @param tag
     */
    default void reqPayWay(String tag) {
    }

    /**
     * 启动询问列表
     * @param context fragmentActivity
     * @param fragmentContainer 承载fragment的容器
     */
    default void goVocFixList(FragmentActivity context, String fragmentContainer) {
    }

    /**
     * 启动问卜支付
     * @param masterId 老师id
     * @param servicesId 服务id
     * @param infoId infoId
     * @param source 信息埋点
     */
    default void goPay(String masterId, String servicesId, String infoId, String source) {
    }
}
