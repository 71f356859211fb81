/*
 * Carries a login response, a token string and a new_user flag, mapped by Gson through
 * @SerializedName and marked @Expose for Gson setups that require it.
 */
package com.lanvovo.dashi.service.login.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LoginModel implements Serializable {

    private static final long serialVersionUID = -3852623712975208802L;
    @Expose
    @SerializedName("token")
    private String token;

    /**
     * Primitive, so a response without new_user reads as false rather than null.
     */
    @Expose
    @SerializedName("new_user")
    private boolean newUser;


    public String getToken() {
        return token;
    }


    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
