/*
 * Wraps a single url string that Gson reads from the "url" key; it stays null when the key is
 * absent.
 */
package com.lanvovo.dashi.service.login.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UcenterUrlModel implements Serializable {

    private static final long serialVersionUID = -1576527965133908238L;
    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
