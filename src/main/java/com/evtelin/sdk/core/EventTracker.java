package com.evtelin.sdk.core;

import com.eventtrack.sdk.core.Tracker;

/**
 * The tracker's entry under the evtelin name: events are built and sent as Tracker's.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public Tracker.EventBuilder builder() {
        return Tracker.getInstance().customEvent();
    }
}
