package com.lanvovo.dashi.ucenter.tcenter.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

/**
 * The master's phone-consult row: the master it offers.
 */
public class PhoneServiceModel implements Serializable {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
