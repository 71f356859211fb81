package com.talvavan.lingjidashi.base.lib.listener;

/**
 * Small callbacks the views and rooms hand to their helpers.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /** An action the user asked for. */
    public interface ActionCallback {
        void onAction();
    }

    /** Something happened; no value. */
    public interface VoidCallback {
        void call();
    }

    /** A result with a value. */
    public interface Callback<T> {
        void onResult(T result);
    }

    /** A result without a value. */
    public interface Callback2 {
        void onResult();
    }
}
