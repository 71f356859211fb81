package com.lanvovo.dashi.ucenter.tcenter.model;

/**
 * The state row of the user home page; it is {@link StatusModel}.
 */
public class UserPlaceholderModel extends StatusModel {

    public UserPlaceholderModel() {
    }

    public UserPlaceholderModel(int status) {
        super(status);
    }
}
