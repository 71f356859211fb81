package com.talvavan.lingjidashi.base.lib.list.loadmore;

/**
 * The footer row's state under the name the master's home page registers it; it is {@link LoadMoreState}.
 */
public class FooterModel extends LoadMoreState {

    public FooterModel() {
    }

    public FooterModel(@StateDef int state) {
        super(state);
    }
}
