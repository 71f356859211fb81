/*
 * Holds a list of tip strings, a URL and an on/off flag, all filled by Gson from JSON.
 */
package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PetInteractiveTipsModel implements Serializable {

    private static final long serialVersionUID = 4702312287736633556L;
    private List<String> list;

    private String url;

    /**
     * Read from is_open, and a missing key leaves it false. The accessors follow boolean bean
     * naming: isOpen() and setOpen().
     */
    @SerializedName("is_open")
    private boolean isOpen;

    public List<String> getList() {
        return list;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
