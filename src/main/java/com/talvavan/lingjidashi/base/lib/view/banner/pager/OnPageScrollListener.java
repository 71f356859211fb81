package com.talvavan.lingjidashi.base.lib.view.banner.pager;

/**
 * Interface for callbacks when a page is scrolled or has just settled on a new page.
 */
public interface OnPageScrollListener {

    /**
     * Invoked while the pages are scrolling.
     *
     * @param position       position of the page the scroll is measured from
     * @param nextPos        position of the neighbouring page
     * @param positionOffset scroll fraction between the two pages
     */
    void onPageScrolled(int position, int nextPos, float positionOffset);

    /**
     * Invoked when a new page becomes selected.
     *
     * @param position Position index of the new selected page.
     */
    void onPageSelected(int position);

    /**
     * Called when the scroll state changes.
     *
     * @param state The new scroll state.
     */
    void onPageScrollStateChanged(int state);
}
