/*
 * Pairs a text message with a list of services, reusing the ServiceBean type nested in
 * AutomaticResponseMsg for each entry.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import java.io.Serializable;
import java.util.List;

public class SystemServiceMsg implements Serializable {
    /**
     * Left null, not empty, when services is absent from the input.
     */
    private List<AutomaticResponseMsg.ServiceBean> services;
    private String text;

    public List<AutomaticResponseMsg.ServiceBean> getServices() {
        return services;
    }

    public String getText() {
        return text;
    }

    public void setServices(List<AutomaticResponseMsg.ServiceBean> services) {
        this.services = services;
    }

    public void setText(String text) {
        this.text = text;
    }
}
