package com.evtelin.event.event;

import com.eventtrack.sdk.core.Tracker;

/**
 * Custom events under the name the topic tracker imports: {@code newEvent(name)}, its parameters,
 * then {@code build().send()}, as the event tracker's ({@link Tracker}) events.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public Builder newEvent(String name) {
        return new Builder(Tracker.getInstance().customEvent().eventName(name));
    }

    public static class Builder {
        private final Tracker.EventBuilder builder;

        Builder(Tracker.EventBuilder builder) {
            this.builder = builder;
        }

        public Builder putParam(String key, String value) {
            builder.param(key, value);
            return this;
        }

        public Tracker.Event build() {
            return builder.build();
        }
    }
}
