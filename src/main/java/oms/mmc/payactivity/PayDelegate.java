/*
 * Four UI hooks the host page implements for messages, loading and payment success.
 */
package oms.mmc.payactivity;

/**
 * 宿主页面提供的提示界面。
 */
public interface PayDelegate {
    void showMessage(String msg);

    void showLoading();

    void hideLoading();

    void showPaySuccess();
}
