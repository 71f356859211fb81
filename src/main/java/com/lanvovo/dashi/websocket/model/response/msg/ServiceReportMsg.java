/*
 * Holds the link of a service report. With no SerializedName, the JSON key must be exactly link.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ServiceReportMsg implements Serializable {
    private static final long serialVersionUID = -7846407585414964945L;
    @Expose
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
