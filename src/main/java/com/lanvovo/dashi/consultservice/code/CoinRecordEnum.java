/*
 * Names the three kinds of coin record, each paired with the lowercase string that getType
 * returns.
 */
package com.lanvovo.dashi.consultservice.code;

public enum CoinRecordEnum
{
    /**
     * 充值
     */
    RECHARGE("recharge"),

    /**
     * 消费
     */
    CONSUME("consume"),


    /**
     * 赠送
     */
    GIVING("giving");


    private final String type;

    CoinRecordEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
