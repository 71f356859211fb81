/*
 * Action codes passed to the push SDK's sendFeedbackMessage on arrival and click.
 */
package com.lanvovo.dashi.push;

public class PushFeedbackCodes {
    public static final int ARRIVED = 90001;
    public static final int CLICKED = 90002;
}
