/*
 * Four callbacks with no return values. Only onTitleChanged carries data, the new title.
 */
package oms.mmc.app.bar;

/**
 * 网页页面的显示、隐藏、关闭与标题变化。
 */
public interface WebPageCallback {
    void onPageShow();

    void onPageHide();

    void onPageClose();

    void onTitleChanged(String title);
}
