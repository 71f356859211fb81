/*
 * Lists three states a given ingot can be in (expired, expiring soon, used), each with its int
 * status code 0, 1 or 2.
 */
package com.lanvovo.dashi.pay.internal.ingot;

public enum GivenIngotEnum {

    /**
     * 过期
     */
    OVER_TIME(0),

    /**
     * 即将过期
     */
    WILL_OVER_TIME(1),

    /**
     * 已使用
     */
    USED(2);

    private final int status;

    GivenIngotEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
