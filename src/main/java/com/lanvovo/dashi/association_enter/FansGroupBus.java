package com.lanvovo.dashi.association_enter;

/**
 * 粉丝群事件
 */
public final class FansGroupBus {

    /**
     * An event posted through FansGroupEvents.
     */
    public interface CustomEvent {
    }
}
