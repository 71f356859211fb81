// Stand-in for the talmetec analytics SDK's manager (reports to the maker's host in the SDK): keeps
// the posted events in memory; getContext() is null until init, as when the SDK is not set up.
package com.talmetec.sdk.tracker.core;

import android.content.Context;

import com.talmetec.sdk.tracker.model.Event;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private Context context;
    private final List<Event> posted = new ArrayList<>();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public synchronized void record(Event event) {
        posted.add(event);
    }

    /** The events posted so far. */
    public synchronized List<Event> getPostedEvents() {
        return new ArrayList<>(posted);
    }
}
