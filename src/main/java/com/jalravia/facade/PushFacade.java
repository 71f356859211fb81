/*
 * Static entry points that always report push as disabled and return the do-nothing tracker, with
 * init ignoring the application. The private constructor throws, so even a reflective call cannot
 * create an instance.
 */
package com.jalravia.facade;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

public final class PushFacade {
    private PushFacade() {
        throw new AssertionError();
    }

    @NonNull
    public static NoOpTracker getTracker() {
        return NoOpTracker.INSTANCE;
    }

    @NonNull
    public static NoOpTracker init(@NonNull Application app) {
        return NoOpTracker.INSTANCE;
    }

    public static boolean isEnabled(@NonNull Context context) {
        return false;
    }
}
