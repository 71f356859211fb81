package com.talvavan.lingjidashi.base.lib.utils.animation2;

/**
 * Shared values of the small view animations.
 */
public interface AnimConstants {
    /** Length of a height (expand/collapse) animation, in ms. */
    long DURATION = 300L;
}
