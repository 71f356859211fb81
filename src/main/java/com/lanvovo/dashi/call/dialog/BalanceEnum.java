/*
 * Enumerates three low-balance call cases, each holding a fixed code, 0 to 2, returned by getCode.
 */
package com.lanvovo.dashi.call.dialog;

public enum BalanceEnum {
    FREE_WILL_USE_OUT(0),//可免费通话时长用完
    PAY_BEGIN_AT_LEAST_THAN_5(1),//付费通话即将开始，余额不足5分钟
    PAY_ING_NO_MORE_THAN_2(2);//付费通话进行中，余额不足2分钟
    private int code;

    BalanceEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
