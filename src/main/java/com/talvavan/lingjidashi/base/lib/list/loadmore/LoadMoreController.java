package com.talvavan.lingjidashi.base.lib.list.loadmore;

/**
 * The footer row of a paged list (bound by {@link FooterViewBinder}); the list moves it between
 * the {@link LoadMoreState} states.
 */
public class LoadMoreController extends LoadMoreState {

    public void onItemVisible2(@StateDef int state) {
        setState(state);
    }
}
