package com.lanvovo.dashi.ucenter.tcenter.model;

/**
 * The state row the master's client puts first in the list (loading, error, empty). Each version of\n * the master's page registers its binder under another of these names, so this one is each of them.
 */
public class HeaderStateModel extends TeaCenterEmptyModel {

    public HeaderStateModel() {
    }

    public HeaderStateModel(int status) {
        super(status);
    }
}
