/*
 * Contract for a loading indicator that can be shown, dismissed, and made cancellable.
 */
package com.lanvovo.dashi.reward.loading;

public interface LoadingView {

    void setCancelable(boolean cancelable);

    void show();

    void dismiss();

}
