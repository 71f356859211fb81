package com.lanvovo.dashi.login.gmlogin.model;

import java.io.Serializable;

/**
 * A country or region of the phone-login list: its name, its dialling code (without "+") and
 * the short name shown once it is chosen.
 */
public class CountryModel implements Serializable {

    private static final long serialVersionUID = -8474322935021871465L;

    private String name;
    private int code;
    private String show;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
