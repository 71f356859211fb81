/*
 * Gson model holding a list of tip strings, an open flag and a URL, each settable after parsing.
 */
package com.lanvovo.dashi.me.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PetInteractiveTipsModel implements Serializable {
    private static final long serialVersionUID = -8550408732764314970L;
    private List<String> list;
    /**
     * Read from the JSON key is_open, and a missing key leaves it false.
     */
    @SerializedName("is_open")
    private boolean isOpen;
    private String url;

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
