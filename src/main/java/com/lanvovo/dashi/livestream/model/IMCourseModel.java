/*
 * Course card message whose fields Gson binds from JSON keys, also made storable through Java
 * serialization. Since the action content is a Gson tree, the class limits its default serialized
 * fields to the listed ones and carries that tree as JSON text written after them, rebuilding it
 * on read.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OptionalDataException;
import java.io.Serializable;

/**
 * 直播课程卡片消息
 */
public class IMCourseModel extends IIMBaseModel implements Serializable {
    /**
     * Kept fixed so earlier streams still load; the persisted field list names Java fields, not
     * JSON keys, so renaming one of those fields stops its value from being restored.
     */
    private static final long serialVersionUID = 2138196234107163008L;
    /**
     * actionContent is written separately as JSON text in writeObject.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("title", String.class),
            new ObjectStreamField("desc", String.class),
            new ObjectStreamField("cover", String.class),
            new ObjectStreamField("buttonTitle", String.class),
            new ObjectStreamField("cardType", String.class),
            new ObjectStreamField("action", int.class)
    };
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 描述
     */
    @SerializedName("desc")
    private String desc;
    /**
     * 封面地址
     */
    @SerializedName("cover")
    private String cover;
    /**
     * 按钮标题
     */
    @SerializedName("button_title")
    private String buttonTitle;
    /**
     * 卡片类型
     */
    @SerializedName("card_type")
    private String cardType;
    /**
     * 动作内容
     */
    @SerializedName("action_content")
    private JsonElement actionContent;
    /**
     * 动作
     */
    @SerializedName("action")
    private int action;

    public int getAction() {
        return action;
    }

    public JsonElement getActionContent() {
        return actionContent;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCover() {
        return cover;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setActionContent(JsonElement actionContent) {
        this.actionContent = actionContent;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * defaultWriteObject must run first and exactly one extra object must follow, since readObject
     * reads them back in that order. A tree {"id":3} is written as the string {"id":3}; a null
     * field writes a null reference.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(actionContent == null ? null : actionContent.toString());
    }

    /**
     * A null string leaves actionContent null, the text null parses to JsonNull, and any other
     * text becomes a new tree with the same content as the one written.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = null;
        try {
            json = (String) in.readObject();
        } catch (OptionalDataException e) {
            // streams written without the extra data carry no action content
        }
        actionContent = json == null ? null : new JsonParser().parse(json);
    }
}
