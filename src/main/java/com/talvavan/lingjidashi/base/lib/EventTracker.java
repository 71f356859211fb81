package com.talvavan.lingjidashi.base.lib;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.analytics.TrackingKeys;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Reports of what happened to a push (it arrived, it was opened) to the app's analytics; each report runs when the
 * returned stream is subscribed and answers true.
 */
public class EventTracker {

    public static Observable<Boolean> pushArrived(Context context, String category, String label, String actionId) {
        return track(context, TrackingKeys.PushEvents.pushArrived, category, label, actionId);
    }

    public static Observable<Boolean> pushClicked(Context context, String category, String label, String actionId) {
        return track(context, TrackingKeys.PushEvents.pushClick, category, label, actionId);
    }

    private static Observable<Boolean> track(Context context, String event, String category, String label, String actionId) {
        return Observable.fromCallable(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("category", category);
            params.put("label", label);
            params.put("action_id", actionId);
            StatisticsHelper.trackEvent(context, event, category, params);
            return true;
        });
    }
}
