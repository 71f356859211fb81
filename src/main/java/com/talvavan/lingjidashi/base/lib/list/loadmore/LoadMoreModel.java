package com.talvavan.lingjidashi.base.lib.list.loadmore;

/**
 * The load-more row's state under the name the master's pages register it; it is {@link LoadMoreState}.
 */
public class LoadMoreModel extends LoadMoreState {

    public LoadMoreModel() {
    }

    public LoadMoreModel(@StateDef int state) {
        super(state);
    }
}
