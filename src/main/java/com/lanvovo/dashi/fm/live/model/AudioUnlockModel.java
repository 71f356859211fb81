/*
 * Gson-mapped, Serializable holder for a single message string read from the JSON key message,
 * kept under @Expose-only parsing.
 */
package com.lanvovo.dashi.fm.live.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AudioUnlockModel implements Serializable {

    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private final static long serialVersionUID = 9152579656765624196L;

}
