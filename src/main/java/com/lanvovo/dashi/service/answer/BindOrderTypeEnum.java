package com.lanvovo.dashi.service.answer;

/**
 * 咨询室绑定订单的来源类型: the code is sent as "type" when an order is bound to a consulting room.
 */
public enum BindOrderTypeEnum {
    CONSULT_SERVER(1),
    REWARD(2),
    VOC_PKG(3);

    private final int code;

    BindOrderTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
