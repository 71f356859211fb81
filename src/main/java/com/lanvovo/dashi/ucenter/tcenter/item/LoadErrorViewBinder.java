package com.lanvovo.dashi.ucenter.tcenter.item;

/**
 * The state row (loading, error, empty; a tap retries) under the name a ucenter page registers it; it is {@link StatusItem}.
 */
public class LoadErrorViewBinder extends StatusItem {

    public LoadErrorViewBinder(OnRetryListener listener) {
        super(listener);
    }
}
