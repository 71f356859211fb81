package com.lanvovo.dashi.service.answer;

/**
 * 咨询室类型: free consultation, pre-consultation, paid consultation.
 */
public enum ConsultRoomTypeEnum {
    FREE,
    PRE,
    PAY
}
