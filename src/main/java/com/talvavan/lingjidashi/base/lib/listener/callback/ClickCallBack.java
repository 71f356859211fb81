package com.talvavan.lingjidashi.base.lib.listener.callback;

/**
 * Tells the owner that a view was clicked.
 */
public interface ClickCallBack {
    void onClick();
}
