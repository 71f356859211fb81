package com.lanvovo.dashi.call.model;

import java.io.Serializable;

/**
 * Plain holder for one evaluation tag and whether it is selected; it has no SerializedName
 * annotations.
 */
public class EvaluateTagModel implements Serializable {
    private static final long serialVersionUID = -8223969986480274517L;

    private String desc;
    /**
     * Defaults to false for a new instance.
     */
    private boolean select;

    public String getDesc() {
        return desc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
