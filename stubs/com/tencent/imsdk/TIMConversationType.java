// Stand-in for Tencent IM SDK (com.tencent.imsdk, TIM v4 API): the served AAR needs its native library, which does not
// load under Robolectric; this in-process stand-in keeps the called members only (see README, "Stand-ins").
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid(0), C2C(1), Group(2), System(3);

    private final int value;

    TIMConversationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
