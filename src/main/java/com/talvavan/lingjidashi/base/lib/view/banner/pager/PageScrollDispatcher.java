/*
 * Turns raw pager scroll reports into listener events that name a page, its neighbour and a
 * fraction, judging the scroll direction from the previous fractional position. Selection and
 * state changes pass straight through, and each dispatch is dropped while no listener is set.
 */
package com.talvavan.lingjidashi.base.lib.view.banner.pager;

public class PageScrollDispatcher {

    private OnPageScrollListener listener;
    /**
     * Holds the last page index plus offset that was seen; it starts at 0, and repeated equal
     * reports leave it unchanged and send no event.
     */
    private double lastPosition;

    public void setOnPageScrollListener(OnPageScrollListener listener) {
        this.listener = listener;
    }

    public void dispatchPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    public void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        double currentPosition = position + positionOffset;
        // compare with the previous position to tell the scroll direction
        boolean isScrollLeft = lastPosition <= currentPosition;
        if (currentPosition != lastPosition) {
            int nextPosition;
            float nextPositionOffset;

            // Rising position example: page 2 at offset 0.3 reports position 3, next 2 and offset
            // 0.3, while page 2 at offset 0 reports position 2, next 1 and offset 1.
            if (isScrollLeft) {
                nextPosition = position - 1;
                nextPosition += positionOffset == 0 ? 0 : 1;
                position += positionOffset == 0 ? 0 : 1;
                nextPositionOffset = positionOffset == 0 ? 1 : positionOffset;
            } else {
                // Falling position example: page 2 at offset 0.3 reports position 2, next 3 and
                // offset 0.7.
                nextPosition = position + 1;
                nextPositionOffset = 1 - positionOffset;
            }

            if (listener != null) {
                listener.onPageScrolled(position, nextPosition, nextPositionOffset);
            }

            lastPosition = currentPosition;
        }
    }

    public void dispatchPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
