package com.lanvovo.dashi.ucenter.tcenter.model;

/**
 * The master centre's state row as its helper registers it; it is {@link LoadFailModel}.
 */
public class TeaCenterEmptyModel extends LoadFailModel {

    public TeaCenterEmptyModel() {
    }

    public TeaCenterEmptyModel(int status) {
        super(status);
    }
}
