/*
 * Outcome of one payment, built through the createSuccess, createFail and createCancel factories
 * or the public constructors and read through getters only, since there are no setters. The result
 * is meant to be one of SUCCESS, FAIL or CANCEL, though the constructors accept any int.
 */
package com.lanvovo.dashi.consultservice.code;

import java.io.Serializable;

public class PayResultInfo implements Serializable
{
    private static final long serialVersionUID = -143023498228156816L;

    /**
     * 成功
     */
    public static final int SUCCESS = 1;

    /**
     * 失败
     */
    public static final int FAIL = 2;

    /**
     * 取消
     */
    public static final int CANCEL = 3;

    /**
     * 支付结果 <BR>
     */
    private int mResult;

    /**
     * 订单号 <BR>
     */
    private String mOrderId;

    /**
     * 错误信息 <BR>
     */
    private String mErrorMsg;

    public PayResultInfo(int result, String orderId) {
        mResult = result;
        mOrderId = orderId;
    }

    public static PayResultInfo createCancel(String orderId)
    {
        return new PayResultInfo(CANCEL, orderId);
    }

    public static PayResultInfo createFail(String orderId, String errorMsg)
    {
        return new PayResultInfo(FAIL, orderId, errorMsg);
    }

    public static PayResultInfo createSuccess(String orderId)
    {
        return new PayResultInfo(SUCCESS, orderId);
    }

    /**
     * Null unless the three-argument constructor or createFail with a message built this object.
     */
    public String getErrorMsg() {
        return mErrorMsg;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public int getResult() {
        return mResult;
    }

    /**
     * A failure with no message; getErrorMsg returns null for it.
     */
    public static PayResultInfo createFail(String orderId)
    {
        return new PayResultInfo(FAIL, orderId);
    }

    public PayResultInfo(int result, String orderId, String errorMsg) {
        mResult = result;
        mOrderId = orderId;
        mErrorMsg = errorMsg;
    }
}
