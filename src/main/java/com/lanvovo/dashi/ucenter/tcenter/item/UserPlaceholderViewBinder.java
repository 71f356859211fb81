package com.lanvovo.dashi.ucenter.tcenter.item;

/**
 * The state row (loading, error, empty; a tap retries) under the name a ucenter page registers it; it is {@link StatusItem}.
 */
public class UserPlaceholderViewBinder extends StatusItem {

    public UserPlaceholderViewBinder(OnRetryListener listener) {
        super(listener);
    }
}
