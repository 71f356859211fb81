/*
 * Names four kinds of dialog tip, each paired with a fixed lowercase string key that
 * getDialogTipType returns unchanged.
 */
package com.lanvovo.dashi.call.state.balance;

public enum DialogTipType {
    RECHARGE("recharge"),
    COIN_ENOUGH("coin_enough"),
    COIN_NOT_ENOUGH("coin_not_enough"),
    PACKAGE_RECHARGE("package_recharge");

    private String dialogTipType;

    private DialogTipType(String dialogTipType) {
        this.dialogTipType = dialogTipType;
    }

    public String getDialogTipType() {
        return dialogTipType;
    }

}
