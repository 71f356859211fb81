package com.jakewharton.rxbinding2.internal;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import io.reactivex.Observer;

import java.util.Objects;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {

    private Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2() {
        // Blocks reflective instantiation too; this class only holds static helpers.
        throw new AssertionError("No instances.");
    }

    /**
     * Throws a NullPointerException if the value is null.
     *
     * @param value   the value to check
     * @param message an error message to describe the NullPointerException
     */
    public static void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Object value, String message) {
        // Throws immediately at the call site so the message names the bad argument instead of a
        // later failure.
        Objects.requireNonNull(value, message);
    }

    /**
     * Checks that the caller is on the main thread. Otherwise the observer is subscribed and
     * receives an IllegalStateException.
     *
     * @return true if called on the main thread
     */
    public static boolean Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Observer<?> observer) {
        // Compares looper identity: a background thread with its own looper still fails this
        // check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // onSubscribe must come before onError so the observer follows the Observable contract
            // even when rejected.
            observer.onSubscribe(io.reactivex.disposables.Disposables.empty());
            observer.onError(new IllegalStateException("Expected to be called on the main thread "
                    + "but was " + Thread.currentThread().getName()));
            // Callers must stop subscribing on false; the observer has already been terminated
            // with an error.
            return false;
        }
        return true;
    }
}
