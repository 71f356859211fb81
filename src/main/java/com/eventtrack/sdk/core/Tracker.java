/*
 * Events are assembled on a mutable EventBuilder taken from the shared Tracker, then frozen into
 * an Event whose send writes one debug log line, and only while TrackConfig reports tracking
 * enabled. clickEvent presets the name "$Click", while customEvent leaves the name null until
 * eventName is called. Each builder holds its own map, so separate chains never share parameters.
 */
package com.eventtrack.sdk.core;

import android.util.Log;

import com.evtelin.sdk.core.TrackConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The event tracker: events are built (name, title, params) and sent. Sending logs the event
 * while tracking is enabled (TrackConfig); no collector is reached from here.
 */
public class Tracker {

    private static final String TAG = "Tracker";
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public EventBuilder event(String name) {
        return new EventBuilder().eventName(name);
    }

    public EventBuilder clickEvent() {
        return new EventBuilder().eventName("$Click");
    }

    public EventBuilder customEvent() {
        return new EventBuilder();
    }

    public static class EventBuilder {
        private String name;
        private String title;
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder eventName(String name) {
            this.name = name;
            return this;
        }

        public EventBuilder eventTitle(String title) {
            this.title = title;
            return this;
        }

        public EventBuilder title(String title) {
            return eventTitle(title);
        }

        public EventBuilder param(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * A null map is ignored; incoming keys overwrite values already collected, just as a later
         * param call for the same key would.
         */
        public EventBuilder params(Map<String, String> values) {
            if (values != null) {
                params.putAll(values);
            }
            return this;
        }

        public Event build() {
            // The params are copied here, so param calls made on this builder afterwards do not
            // reach an Event already built; name and title may still be null.
            return new Event(name, title, new HashMap<>(params));
        }
    }

    public static class Event {
        private final String name;
        private final String title;
        private final Map<String, String> params;

        Event(String name, String title, Map<String, String> params) {
            this.name = name;
            this.title = title;
            this.params = params;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void send() {
            // The enabled flag is read when send runs, not when the event was built, so an event
            // built while tracking was off still logs if tracking is on by the time send is
            // called.
            if (TrackConfig.getInstance().isEnabled()) {
                Log.d(TAG, name + " " + title + " " + params);
            }
        }
    }
}
