package com.lanvovo.dashi.home.composition.model;

import java.io.Serializable;

/**
 * One answer of a synastry fun question; isChecked marks the one picked.
 */
public class FunnyQuestModel implements Serializable {
    private String id;
    private String name;
    private boolean isChecked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
