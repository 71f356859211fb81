package com.lanvovo.dashi.call.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model with an action name and content held in the Gson type JsonElement from
 * the key actioncontent.
 */
public class RandLiveModel implements Serializable {
    private static final long serialVersionUID = 5175232340533630902L;
    @SerializedName("actioncontent")
    private JsonElement actionContent;
    /**
     * No SerializedName, so the JSON key is action.
     */
    private String action;

    public String getAction() {
        return action;
    }

    public JsonElement getActionContent() {
        return actionContent;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionContent( JsonElement actionContent) {
        this.actionContent = actionContent;
    }
}
