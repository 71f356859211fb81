// Stand-in for the statistics SDK's event factory (an analytics SDK reporting to the maker's host;
// not in the tree, no public library): builders for the order events pay reports.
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
