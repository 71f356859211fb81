package com.lanvovo.dashi.service.answer;

/**
 * 订单页tab: the code is the page position in the order screen (consulting room, quick
 * fortune-telling, questions, calls, shop). Eavesdropped questions are listed with the questions.
 */
public enum OrderTypeEnum {
    CONSULT(0),
    FAST(1),
    QUESTION(2),
    EAVESDROP(2),
    SHOP(4);

    private final int code;

    OrderTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
