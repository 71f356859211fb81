package com.lanvovo.dashi.ucenter.tcenter.model;

/**
 * The master home page's state row as the older home page registers it; it is {@link LoadErrorModel}.
 */
public class LoadFailModel extends LoadErrorModel {

    public LoadFailModel() {
    }

    public LoadFailModel(int status) {
        super(status);
    }
}
