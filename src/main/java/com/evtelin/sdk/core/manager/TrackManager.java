package com.evtelin.sdk.core.manager;

import android.content.Context;

import com.evtelin.sdk.core.context.ContextProvider;

/**
 * The event tracker's entry: started once with the app key and version, and given the app's
 * callback.
 */
public class TrackManager {

    /** What the app hands the tracker to hear back from it. */
    public interface Callback {
    }

    private static final TrackManager INSTANCE = new TrackManager();

    private String appKey;
    private String version;
    private Callback callback;

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String version) {
        ContextProvider.getInstance().init(context);
        this.appKey = appKey;
        this.version = version;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getVersion() {
        return version;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
