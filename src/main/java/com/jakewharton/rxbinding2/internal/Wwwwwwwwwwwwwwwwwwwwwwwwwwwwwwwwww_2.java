/*
 * Holds one shared object that always answers true and exposes it twice: as a Callable<Boolean>
 * and as a Predicate<Object>. Both public constants refer to the same instance, created once when
 * the class initializes. The class itself cannot be instantiated, so the constants are its only
 * use.
 */
package com.jakewharton.rxbinding2.internal;

import androidx.annotation.RestrictTo;

import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {

    /**
     * Built with true, which autoboxes to Boolean.TRUE, so call() hands back that boxed value and
     * test() unboxes it to true.
     */
    private static final Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_3 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_3(true);
    public static final Callable<Boolean> Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    public static final Predicate<Object> Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

    /**
     * Implements both interfaces so that one object can back both public fields, whatever type
     * each field needs.
     */
    private static final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_3 implements Callable<Boolean>, Predicate<Object> {
        private final Boolean Illllllllllll;

        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_3(Boolean value) {
            this.Illllllllllll = value;
        }

        @Override
        public Boolean call() {
            return Illllllllllll;
        }

        /**
         * The argument is ignored, so every input, null included, passes.
         */
        @Override public boolean test(Object o) {
            return Illllllllllll;
        }
    }

    /**
     * Throwing rather than only being private also stops creation through reflection.
     */
    private Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2() {
        throw new AssertionError("No instances.");
    }
}
