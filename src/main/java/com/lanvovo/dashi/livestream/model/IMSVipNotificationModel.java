package com.lanvovo.dashi.livestream.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：VIP开通升级im消息实体类</p>
 */
public class IMSVipNotificationModel extends IIMBaseModel implements Serializable {
    /**
     * Fixed serialVersionUID, so Java serialization stays compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = -887699170520472037L;
    private String action;
    /**
     * The JSON key is "actioncontent", all lowercase, while the Java field is camel-cased.
     */
    @SerializedName("actioncontent")
    private JsonElement actionContent;
    /**
     * These fields have no annotation and bind to JSON keys that match their field names exactly,
     * so renaming one of them changes its wire key.
     */
    private String avatar;
    private String background;
    private String nickname;
    private String uid;

    /**
     * Gets action.
     *
     * @return the action
     */
    public String getAction() {
        return action;
    }

    /**
     * Gets action content.
     *
     * @return the action content
     */
    public JsonElement getActionContent() {
        return actionContent;
    }

    /**
     * Gets avatar.
     *
     * @return the avatar
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * Gets background.
     *
     * @return the background
     */
    public String getBackground() {
        return background;
    }

    /**
     * Gets nickname.
     *
     * @return the nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * Gets uid.
     *
     * @return the uid
     */
    public String getUid() {
        return uid;
    }

    /**
     * Sets action.
     *
     * @param action the action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Sets action content.
     *
     * @param actionContent the action content
     */
    public void setActionContent(JsonElement actionContent) {
        this.actionContent = actionContent;
    }

    /**
     * Sets avatar.
     *
     * @param avatar the avatar
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Sets background.
     *
     * @param background the background
     */
    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Sets nickname.
     *
     * @param nickname the nickname
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Sets uid.
     *
     * @param uid the uid
     */
    public void setUid(String uid) {
        this.uid = uid;
    }


}
