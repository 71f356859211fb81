package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * Payload of a text-with-button message: content, button text, action and its action content, all
 * filled by Gson from the message JSON.
 */
public class ContentToCardMsg implements Serializable {

    private static final long serialVersionUID = -3942431026262315709L;
    private String action;
    private String button;
    private String content;

    /**
     * The JSON key is "actioncontent" in lower case, so the annotation is needed for Gson to map
     * it onto this camel-case field.
     */
    @SerializedName("actioncontent")
    private JsonElement actionContent;


    public String getAction() {
        return action;
    }

    public JsonElement getActionContent() {
        return actionContent;
    }

    public String getButton() {
        return button;
    }

    public String getContent() {
        return content;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionContent(JsonElement actionContent) {
        this.actionContent = actionContent;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
