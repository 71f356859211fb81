/*
 * Holds an int status and a long remaining count that tick lowers by one per call. The setters
 * return the instance for chaining.
 */
package com.lanvovo.dashi.answer.complain.model;

public class Countdown {

    private int status;

    private long remaining;

    public Countdown(int status, long remaining) {
        this.status = status;
        this.remaining = remaining;
    }

    public Countdown setStatus(int status) {
        this.status = status;
        return this;
    }

    public Countdown setRemaining(long remaining) {
        this.remaining = remaining;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public long getRemaining() {
        return remaining;
    }

    // Counts down by one, never going below zero.
    public void tick() {
        // A negative value, such as -5 given to the constructor or to setRemaining, is reset to 0
        // on the first tick instead of staying negative.
        if (remaining <= 0) {
            remaining = 0;
            return;
        }
        remaining--;
    }
}
