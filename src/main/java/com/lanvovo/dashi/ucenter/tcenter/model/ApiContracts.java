package com.lanvovo.dashi.ucenter.tcenter.model;

/**
 * The state row of the user's own centre; it is {@link StatusModel}.
 */
public class ApiContracts extends StatusModel {

    public ApiContracts() {
    }

    public ApiContracts(int status) {
        super(status);
    }
}
