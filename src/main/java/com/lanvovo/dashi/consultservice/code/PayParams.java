/*
 * Carries what a payment screen needs for one order, and starts and finishes that flow. An
 * instance comes only from a genPayParams factory and is filled by chainable setters; startPay
 * then either hands the order id to the logged-in config holder's openOrderPay or opens the
 * "/pay/pay_info_window" route for a result with PAY_REQ_CODE, passing the whole object under
 * PAY_PARAMS. The caller's activity result must then go to handleResult, which turns the returned
 * Intent into a PayResultInfo or null for the callback. The question and service-card setters also
 * derive ingot, the coin amount, from a price and LoginStore's rate.
 */
package com.lanvovo.dashi.consultservice.code;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PayParams implements Serializable
{

    /**
     * 极速问
     */
    public static final int FAST_QUES = 1;

    /**
     * 普通问
     */
    public static final int NORMAL_QUES = 2;

    /**
     * 加急服务
     */
    public static final int HIGH_SERVICE = 3;

    /**
     * 补单
     */
    public static final int ORDER_ONLY = 4;

    /**
     * 支付类型-充值
     */
    public static final int CHARGE_COIN = 5;

    /**
     * 支付类型-充值-赠送
     */
    public static final int CHARGE_GIFT = 6;
    /**
     * 支付类型-打赏
     */
    public static final int CHAT_REWARD = 7;
    /**
     * 支付类型-充值星
     */
    public static final int CHARGE_STAR = 8;
    /**
     * 支付类型-充值-语音分钟
     */
    public static final int CALL_BUY_MINUTE = 9;

    /**
     * 支付类型-聊天次数
     */
    public static final int CHAT_NUMBER = 10;

    /**
     * 支付参数的Intent键
     */
    public static final String PAY_PARAMS = "pay_params";

    /**
     * RequestCode-常量
     */
    public static final int PAY_REQ_CODE = 9090;

    /**
     * 支付结果的Intent键
     */
    public static final String RESULT_PARAMS = "result_params";

    private static final long serialVersionUID = -13743498649613616L;

    /**
     * 免费聊天限制参数 <BR>
     */
    private FreeChatLimitParams freeChatLimitParams;

    /**
     * 是否是免费 <BR>
     */
    private boolean isFree;

    /**
     * 是否来源于Tzqs币 <BR>
     */
    private boolean isFromTzqsCoin;

    /**
     * 订单号 <BR>
     */
    private String orderId;

    /**
     * 支付类型 <BR>
     */
    private int type;

    /**
     * 需要消耗的光币 <BR>
     */
    private String ingot;

    /**
     * 是否有售前沟通 <BR>
     */
    private boolean hasPreSales;
    /**
     * 售前沟通id
     */
    private String lid;
    /**
     * 售前沟通图片
     */
    private String preSalesImage;

    /**
     * 房间id
     */
    private String roomId;

    /**
     * Set only by setRewardParams, which also copies the reward's coin value into ingot.
     */
    private IMUserRewardCoinModel rewardParams;

    private String source;

    /**
     * Set by setServerCardParams, which also rewrites the card's final price before storing it
     * here.
     */
    private IMServerCardModel mServerCardParams;

    /**
     * Filled only by the four-argument genPayParams, from its teacherUid argument.
     */
    private String teacherId;

    private QuestionParams mQuestionParams;

    /**
     * Filled only by setTeacherUid and read back by getTeacherUid; it is a separate field from
     * teacherId.
     */
    private String tuid;

    /**
     * Private so that instances come only from the genPayParams factories; every field keeps its
     * default until a factory or setter assigns it.
     */
    private PayParams()
    {
    }

    /**
     * Sets only the order id and pay type, leaving isFromTzqsCoin false and every other field null
     * or false.
     */
    public static PayParams genPayParams(String orderId, int type)
    {
        PayParams pay = new PayParams();
        pay.orderId = orderId;
        pay.type = type;
        return pay;
    }

    /**
     * 处理支付页面返回的结果
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data data
     * @param mPayResultCallback callback
     */
    public static void handleResult(int requestCode, int resultCode, Intent data, PayResultCallback mPayResultCallback) {
        // The login state at return time decides how the Intent is read: logged out, a serialized
        // PayResultInfo is expected under RESULT_PARAMS; logged in, an int "pay_status" and an
        // order id string are expected.
        if (!ConfigHolder.getInstance().isLogin()) {
            // Only this request code with RESULT_OK and a non-null Intent is unpacked; any other
            // request code still reaches the callback as null, so only this class's own pay
            // requests should be routed here.
            if (requestCode == PAY_REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
                PayResultInfo info = (PayResultInfo) data.getSerializableExtra(PayParams.RESULT_PARAMS);
                // A missing extra reaches the callback as null, the same as a cancelled or failed
                // screen, so the callback cannot tell these apart.
                if (info == null) {
                    mPayResultCallback.onResult(null);
                } else {
                    mPayResultCallback.onResult(info);
                }
            } else {
                mPayResultCallback.onResult(null);
            }
        } else {
            if (requestCode == PAY_REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
                int result = data.getIntExtra("pay_status", 0);
                // Status 2 is the only value treated as success: pay_status 2 with pay_order_data
                // "A1" gives a SUCCESS result for order "A1", while 0 (the default when the extra
                // is absent) or any other value gives null.
                if (result == 2) {
                    String orderId = data.getStringExtra("pay_order_data");
                    PayResultInfo info = PayResultInfo.createSuccess(orderId);
                    mPayResultCallback.onResult(info);
                } else {
                    mPayResultCallback.onResult(null);
                }
            } else {
                mPayResultCallback.onResult(null);
            }
        }
    }

    public static void startPay(Activity activity, PayParams payParams)
    {
        // An empty or null order id stops here with a toast and no navigation, so no activity
        // result and no handleResult call follow.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            ToastUtils2.showLongToast(activity, "参数错误!!!");
            return;
        }
        // The logged-in path also needs the kill-all-activity object; when it is null the code
        // falls back to the route even for a logged-in user. That path passes only the order id,
        // so the other fields are not sent on it.
        if (ConfigHolder.getInstance().isLogin() && ConfigHolder.getInstance().getKillAllActivity() != null) {
            ConfigHolder.getInstance().getKillAllActivity().openOrderPay(activity, payParams.orderId);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable(PayParams.PAY_PARAMS, payParams);
            // Navigating for a result with PAY_REQ_CODE is what lets handleResult recognise the
            // returned Intent.
            NavigationHelper.navigateForResult(activity, "/pay/pay_info_window", PayParams.PAY_REQ_CODE, bundle);
        }
    }

    public FreeChatLimitParams getFreeChatLimitParams() {
        return freeChatLimitParams;
    }

    public String getIngot()
    {
        return ingot;
    }

    public String getLid()
    {
        return lid;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public String getPreSalesImage()
    {
        return preSalesImage;
    }

    public QuestionParams getQuestionParams() {
        return mQuestionParams;
    }

    public IMUserRewardCoinModel getRewardParams() {
        return rewardParams;
    }

    public String getRoomId()
    {
        return roomId;
    }

    public IMServerCardModel getServerCardParams() {
        return mServerCardParams;
    }

    public String getSource() {
        return source;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherUid() {
        return tuid;
    }

    public int getType()
    {
        return type;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isFromTzqsCoin() {
        return isFromTzqsCoin;
    }

    public boolean isHasPreSales()
    {
        return hasPreSales;
    }

    public PayParams setFree(boolean free) {
        isFree = free;
        return this;
    }

    public void setFreeChatLimitParams(FreeChatLimitParams freeChatLimitParams) {
        this.freeChatLimitParams = freeChatLimitParams;
    }

    public PayParams setHasPreSales(boolean hasPreSales)
    {
        this.hasPreSales = hasPreSales;
        return this;
    }
    public PayParams setLid(String lid)
    {
        this.lid = lid;
        return this;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public PayParams setPreSalesImage(String preSalesImage)
    {
        this.preSalesImage = preSalesImage;
        return this;
    }

    /**
     * Stores the question and sets ingot to LoginStore's rate times the parsed price, formatted by
     * TimeFormatter.formatDouble; for example rate 10 and price "12.5" give formatDouble(125.0). A
     * null question, a null price or a non-numeric price throws inside the try and leaves ingot at
     * "0".
     */
    public PayParams setQuestionParams(QuestionParams questionParams) {
        mQuestionParams = questionParams;
        String ingot;
        try {
            ingot = TimeFormatter.formatDouble(LoginStore.getIngotRate() * Double.parseDouble(questionParams.getPrice()));
        } catch (Exception e) {
            ingot = "0";
        }
        this.ingot = ingot;
        return this;
    }

    public PayParams setRewardParams(IMUserRewardCoinModel rewardParams) {
        this.rewardParams = rewardParams;
        // rewardParams must be non-null, since getCoin is called outside any try; its coin value
        // becomes ingot directly, with no rate applied.
        this.ingot = rewardParams.getCoin();
        return this;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public PayParams setServerCardParams(IMServerCardModel params) {
        mServerCardParams = params;
        // Picks the first price that is non-empty and not the literal "0" or "0.00", trying final,
        // then discount, then list price, else "0"; for example final "0.00", discount "" and
        // price "29" give "29". Other zero spellings such as "0.0" are treated as a real price.
        String finalPrice = params.getFinalPrice();
        if (TextUtils.isEmpty(finalPrice) || "0".equals(finalPrice) || "0.00".equals(finalPrice)) {
            finalPrice = params.getDiscountPrice();
            if (TextUtils.isEmpty(finalPrice) || "0".equals(finalPrice) || "0.00".equals(finalPrice)) {
                finalPrice = params.getPrice();
            }
            if (TextUtils.isEmpty(finalPrice) || "0".equals(finalPrice) || "0.00".equals(finalPrice)) {
                finalPrice = "0";
            }
        }
        if (finalPrice == null) {
            finalPrice = "0";
        }
        // Writes the chosen price back into the caller's card model, so later getFinalPrice calls
        // on that same object return it.
        params.setFinalPrice(finalPrice);
        String ingot;
        try {
            // The same conversion as for questions: rate times the chosen price, falling back to
            // "0" if parsing fails.
            ingot = TimeFormatter.formatDouble(LoginStore.getIngotRate() * Double.parseDouble(finalPrice));
        } catch (Exception e) {
            ingot = "0";
        }
        this.ingot = ingot;
        return this;
    }

    public PayParams setSource(String source) {
        this.source = source;
        return this;
    }

    public PayParams setTeacherUid(String tuid) {
        this.tuid = tuid;
        return this;
    }

    /**
     * Unlike the two-argument factory, this also records the coin-source flag and stores
     * teacherUid in teacherId, which getTeacherId returns; getTeacherUid still returns tuid, which
     * only setTeacherUid sets.
     */
    public static PayParams genPayParams(String orderId, int type, boolean isFromTzqsCoin, String teacherUid)
    {
        PayParams pay = new PayParams();
        pay.orderId = orderId;
        pay.type = type;
        pay.isFromTzqsCoin = isFromTzqsCoin;
        pay.teacherId =  teacherUid;
        return pay;
    }
    /**
     * Called exactly once per handleResult call, so the callback must be non-null. Logged out, it
     * gets whatever PayResultInfo the Intent held; logged in, it gets only a success; otherwise it
     * gets null.
     */
    public interface PayResultCallback
    {
        /**
         * 支付返回结果
         *
         * @param info 支付结果
         */
        void onResult(PayResultInfo info);
    }

    /**
     * 支付类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayType
    {
    }
}
