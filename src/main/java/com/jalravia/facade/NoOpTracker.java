/*
 * Provides one shared tracker instance whose tracking methods accept their arguments and do
 * nothing.
 */
package com.jalravia.facade;

import androidx.annotation.NonNull;

public final class NoOpTracker {
    @NonNull
    public static final NoOpTracker INSTANCE = new NoOpTracker();

    private NoOpTracker() {
    }

    public void trackEvent(@NonNull Object object, @NonNull String events) {
    }

    public void trackObject(@NonNull Object object) {

    }
}
