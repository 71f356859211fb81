package com.lanvovo.dashi.relax.detail.model;

import java.io.Serializable;

/**
 * The id the server gives a started session; continue, pause and end name it in their paths.
 */
public class PlayIdModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
