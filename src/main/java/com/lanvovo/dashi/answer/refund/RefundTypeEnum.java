/*
 * Maps the two refund kinds to integer codes 1 and 2.
 */
package com.lanvovo.dashi.answer.refund;

/**
 * 描述　: 退款类型
 */
public enum RefundTypeEnum {

    ASK(1),
    CONSULT(2);

    private final int code;

    RefundTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
