package com.lanvovo.dashi.me.main.model;

import java.io.Serializable;

/**
 * 未读提醒: unread counts shown as badges on the mine page.
 */
public class UnreadModel implements Serializable {

    private static final long serialVersionUID = -3417745035066283313L;

    private int fans;
    private int coupon;

    public int getFans() {
        return fans;
    }

    public int getCoupon() {
        return coupon;
    }
}
