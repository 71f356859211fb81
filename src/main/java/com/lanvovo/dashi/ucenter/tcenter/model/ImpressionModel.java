/*
 * Holds a teacher id, a list of tags to show, a list of hidden tags and a hasHide flag. All are
 * fixed by the constructor and read back through getters only.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 咨询印象model
 *
 */
public class ImpressionModel implements Serializable {

    private static final long serialVersionUID = -5126024860184423450L;

    private String teacherId;
    /**
     * The flag is passed in separately and is not derived from hideTagList, so the flag and the
     * list's contents are kept apart.
     */
    private boolean hasHide;
    private List<String> showTagList;
    private List<String> hideTagList;

    public ImpressionModel(String teacherId, boolean hasHide, List<String> showTagList, List<String> hideTagList) {
        this.teacherId = teacherId;
        this.hasHide = hasHide;
        this.showTagList = showTagList;
        this.hideTagList = hideTagList;
    }

    public List<String> getHideTagList() {
        return hideTagList;
    }

    public List<String> getShowTagList() {
        return showTagList;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public boolean isHasHide() {
        return hasHide;
    }
}
