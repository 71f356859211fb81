package com.lanvovo.dashi.ucenter.tcenter.model;

/**
 * The master home page's state row as the new home page registers it; it is {@link StatusModel}.
 */
public class LoadErrorModel extends StatusModel {

    public LoadErrorModel() {
    }

    public LoadErrorModel(int status) {
        super(status);
    }
}
