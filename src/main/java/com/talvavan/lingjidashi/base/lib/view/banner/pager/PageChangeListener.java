/*
 * Receives pager scroll state, selected page and scroll progress between two neighbouring pages.
 */
package com.talvavan.lingjidashi.base.lib.view.banner.pager;

public interface PageChangeListener {

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void onPageScrolled(int fromPosition, int toPosition, float positionOffset);
}
