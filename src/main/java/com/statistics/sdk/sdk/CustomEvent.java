// Written from its callers (the statistics SDK, an analytics SDK that reports to the maker's host; no
// public library): the factory of the order event builders pay reports with.
package com.statistics.sdk.sdk;

import com.statistics.sdk.sdk.event.StickyOrderEvent;
import com.talmetec.sdk.tracker.event.OrderEvent;

public final class CustomEvent {

    private CustomEvent() {
    }

    public static CustomEvent create() {
        return new CustomEvent();
    }

    /** An order event that stays attached to the following events (sticky). */
    public StickyOrderEvent.Builder newBuilder() {
        return new StickyOrderEvent.Builder();
    }

    /** An order action event. */
    public OrderEvent.Builder newActionBuilder() {
        return new OrderEvent.Builder();
    }
}
