/*
 * Carries an id and a minute count. With no SerializedName, the JSON keys must be exactly id and
 * minute.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import java.io.Serializable;

public class VocPkgEnd implements Serializable {
    private static final long serialVersionUID = -4072540827344778406L;
    private String id;
    /**
     * Defaults to 0 when minute is absent.
     */
    private int minute;

    public String getId() {
        return id;
    }

    public int getMinute() {
        return minute;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
