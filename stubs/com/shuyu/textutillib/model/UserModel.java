// Stand-in for TextUtilsLib (com.shuyu.textutillib), which no registry serves:
// a mentioned user.
package com.shuyu.textutillib.model;

import java.io.Serializable;

public class UserModel implements Serializable {
    private String user_name;
    private String user_id;

    public UserModel() {
    }

    public UserModel(String user_name, String user_id) {
        this.user_name = user_name;
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }
}
