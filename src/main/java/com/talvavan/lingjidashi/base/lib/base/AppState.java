/*
 * Static volatile flags with plain setters and getters. A write on one thread is seen by the next
 * read on any other, but no method reads and writes in a single atomic step.
 */
package com.talvavan.lingjidashi.base.lib.base;

/**
 * Process-wide flags that pages set for others to read.
 */
public final class AppState {

    private static volatile boolean chatResumed;
    private static volatile boolean applyRecordFinished;
    /**
     * Starts false and changes only when a page calls the setter.
     */
    private static volatile boolean needShowAgreement;
    private static volatile boolean pendingActPay;

    private AppState() {
    }

    public static void setChatResumed(boolean resumed) {
        chatResumed = resumed;
    }

    public static void setApplyRecordFinished(boolean finished) {
        applyRecordFinished = finished;
    }

    public static boolean isNeedShowAgreement() {
        return needShowAgreement;
    }

    public static void setNeedShowAgreement(boolean need) {
        needShowAgreement = need;
    }

    public static boolean hasPendingActPay() {
        return pendingActPay;
    }

    public static void setPendingActPay(boolean pending) {
        pendingActPay = pending;
    }
}
