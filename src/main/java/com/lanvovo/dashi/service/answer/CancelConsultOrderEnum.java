/*
 * Lists places an order cancellation can come from, each constant carrying the lowercase string
 * that getSource returns.
 */
package com.lanvovo.dashi.service.answer;

/**
 * <pre>
 *     desc   : 取消订单的位置
 * </pre>
 */
public enum CancelConsultOrderEnum {
    LIVE("live"),
    HOMEP_AGE("homepage"),
    SERVICE_PAGE("servicepage"),
    SERVICE_LIST("servicelist"),
    PAY_DIALOG_CLOSE("pay_dialog_close"),//支付dialog
    PAY_FAIL("pay_fail");//支付失败


    CancelConsultOrderEnum(String source) {
        this.source = source;
    }

    /**
     * Set once by the constructor and never reassigned, because the enum has no setter.
     */
    private String source;

    public String getSource() {
        return source;
    }

}
