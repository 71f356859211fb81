/*
 * Holds an IM system notice that Gson builds from JSON keys such as title, content, action, time
 * and actioncontent, with a getter and setter per field and a read-only VIP flag. actioncontent is
 * kept as a raw JsonElement so that its shape can vary by action, and getMessageType pulls the
 * global_type string out of it only when asked.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 说明：IM系统消息model
 */
public class IMNotificationModel extends IIMBaseModel implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to load.
     */
    private static final long serialVersionUID = 6088300416937166651L;
    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;
    @SerializedName("action")
    private String action;
    @SerializedName("time")
    private String time;
    /**
     * Kept as an untyped JSON tree because its layout differs per action, so read it through
     * getMessageType or inspect the tree directly.
     */
    @SerializedName("actioncontent")
    private JsonElement actioncontent;
    @SerializedName("button_title")
    private String buttonTitle;
    @SerializedName("avatar")
    private String avatar;

    public String getAction() {
        return action;
    }

    public JsonElement getActioncontent() {
        return actioncontent;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getContent() {
        return content;
    }

    /**
     * Turns actioncontent back into text and reparses it to get a JsonObject, then reads
     * global_type. This requires actioncontent to be a JSON object holding a global_type
     * primitive. A Java null fails at toString, and a JSON null or an array fails in
     * getAsJsonObject. A missing key makes get return null, which then fails on getAsString.
     */
    public String getMessageType() {
        JsonParser parser = new JsonParser();
        JsonObject object = parser.parse(actioncontent.toString()).getAsJsonObject();
        return object.get("global_type").getAsString();
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActioncontent(JsonElement actioncontent) {
        this.actioncontent = actioncontent;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /** A VIP notice: shown on every page (the home message dialog's filter reads it). */
    @SerializedName("vip_type_message")
    private boolean vipTypeMessage;

    /**
     * Gson leaves this field at false when vip_type_message is absent, and the class offers no
     * setter for it.
     */
    public boolean getVipTypeMessage() {
        return vipTypeMessage;
    }
}
