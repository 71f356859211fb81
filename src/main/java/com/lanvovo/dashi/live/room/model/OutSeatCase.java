/*
 * Plain mutable holder that pairs an integer code with a text label and an enabled flag. The
 * constructor sets all three fields, and each setter replaces one of them without checks.
 */
package com.lanvovo.dashi.live.room.model;

public class OutSeatCase {
    private boolean enabled;
    private int code;
    private String label;

    public OutSeatCase(int code, String label, boolean enabled) {
        this.code = code;
        this.label = label;
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
