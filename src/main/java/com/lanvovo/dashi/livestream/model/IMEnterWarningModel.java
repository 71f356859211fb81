/*
 * Gson model of an "enter_warning" element: the warning text under "msg" and, under
 * "show_live_civilized_pledge", whether the pledge is shown. Plain getters and setters, with no
 * checks on either value.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The warning shown to a user entering a room ("enter_warning"), with the civilised-live pledge flag.
 */
public class IMEnterWarningModel extends IIMBaseModel implements Serializable {

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * A payload without this key leaves it false, so the pledge stays hidden unless the message
     * asks for it.
     */
    @SerializedName("show_live_civilized_pledge")
    @Expose
    private boolean showLiveCivilizedPledge;

    public IMEnterWarningModel() {
    }

    /**
     * Builds a warning locally with only its text; the pledge flag keeps its default false.
     */
    public IMEnterWarningModel(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isShowLiveCivilizedPledge() {
        return showLiveCivilizedPledge;
    }

    public void setShowLiveCivilizedPledge(boolean showLiveCivilizedPledge) {
        this.showLiveCivilizedPledge = showLiveCivilizedPledge;
    }
}
