/*
 * Provides one shared object that answers true, typed both as a Callable<Boolean> and as a
 * Predicate<Object>. A private nested class stores a Boolean and returns it from call() and from
 * test(), ignoring test's argument. One instance built with true is published through both public
 * fields, so both fields refer to the same object.
 */
package com.jakewharton.rxbinding2.internal;

import androidx.annotation.RestrictTo;

import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {

    public static final Callable<Boolean> Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    public static final Predicate<Object> Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    /**
     * Static initialisers run in source order, so this instance exists before the static block
     * below copies it into the two public fields.
     */
    private static final Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2(true);

    static {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    }

    private Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        throw new AssertionError("No instances.");
    }

    /** Returns the same fixed value both as a Callable and as a Predicate. */
    private static final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 implements Callable<Boolean>, Predicate<Object> {

        private final Boolean Kkkkkkkkkkkkkkkkkk;

        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2(Boolean value) {
            this.Kkkkkkkkkkkkkkkkkk = value;
        }

        @Override
        public Boolean call() {
            return Kkkkkkkkkkkkkkkkkk;
        }

        @Override
        public boolean test(Object t) {
            // Every argument, including null, gets the same stored answer.
            return Kkkkkkkkkkkkkkkkkk;
        }
    }
}
