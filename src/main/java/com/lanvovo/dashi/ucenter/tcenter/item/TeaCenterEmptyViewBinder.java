package com.lanvovo.dashi.ucenter.tcenter.item;

/**
 * The state row (loading, error, empty; a tap retries) under the name a ucenter page registers it; it is {@link StatusItem}.
 */
public class TeaCenterEmptyViewBinder extends StatusItem {

    public TeaCenterEmptyViewBinder(OnRetryListener listener) {
        super(listener);
    }
}
