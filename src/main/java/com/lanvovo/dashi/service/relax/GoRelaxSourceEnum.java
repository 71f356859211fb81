package com.lanvovo.dashi.service.relax;

/**
 * 从哪里进入放松工具: free chat, paid chat, call, mine tab, order, answer (point) page.
 */
public enum GoRelaxSourceEnum {
    FREE_CHAT,
    PAY_CHAT,
    CALL,
    MINE,
    ORDER,
    POINT
}
