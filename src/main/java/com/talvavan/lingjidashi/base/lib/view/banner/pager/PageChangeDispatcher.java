package com.talvavan.lingjidashi.base.lib.view.banner.pager;

public class PageChangeDispatcher {

    private PageChangeListener listener;

    /**
     * Starts at 0, so the first scroll is compared against page 0.
     */
    private double lastPosition;

    public void setListener(PageChangeListener listener) {
        this.listener = listener;
    }

    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    // The scroll direction comes from the previous position; the listener gets the page being
    // scrolled to, the page being left and the progress towards the first one.
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        double currentPosition = position + positionOffset;
        // Equal positions would count as forwards, but the check below returns before any use.
        boolean fromSmallToBig = lastPosition <= currentPosition;
        if (currentPosition == lastPosition) {
            return;
        }
        // Example moving backwards from 3 to 2 at position 2, offset 0.25: reports (2, 3, 0.75).
        float offset = 1f - positionOffset;
        if (fromSmallToBig) {
            // Example moving forwards at position 1, offset 0.25: reports (2, 1, 0.25). With
            // offset 0 the page has been reached, so position stays and offset becomes 1.
            if (positionOffset != 0){
                position++;
            }
            offset = positionOffset == 0 ? 1 : positionOffset;
        }
        if (listener != null) {
            listener.onPageScrolled(position, fromSmallToBig ? position - 1 : position + 1, offset);
        }
        lastPosition = currentPosition;
    }

    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

}
