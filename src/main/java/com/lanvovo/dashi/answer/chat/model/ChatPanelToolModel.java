/*
 * Serializable description of one chat panel tool: an icon drawable resource id, a name and a
 * ToolBoxTypeEnum type. Icon and name can be changed later, but the type cannot.
 */
package com.lanvovo.dashi.answer.chat.model;

import com.lanvovo.dashi.answer.enums.ToolBoxTypeEnum;

import java.io.Serializable;

public class ChatPanelToolModel implements Serializable {

    private static final long serialVersionUID = -5293841020297972476L;

    private int iconDrawableResId;
    private String name;
    /**
     * No setter exists, so the type stays whatever the constructor set.
     */
    private ToolBoxTypeEnum typeEnum;

    public ChatPanelToolModel(int iconDrawableResId, String name, ToolBoxTypeEnum typeEnum) {
        this.iconDrawableResId = iconDrawableResId;
        this.name = name;
        this.typeEnum = typeEnum;
    }

    public int getIconDrawableResId() {
        return iconDrawableResId;
    }

    public String getName() {
        return name;
    }

    public ToolBoxTypeEnum getTypeEnum() {
        return typeEnum;
    }

    public void setIconDrawableResId(int iconDrawableResId) {
        this.iconDrawableResId = iconDrawableResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Formats all three fields into one string, labelled ChatPanelToolBean rather than with the
     * class name.
     */
    @Override
    public String toString() {
        return "ChatPanelToolBean{" +
                "iconDrawableResId=" + iconDrawableResId +
                ", name='" + name + '\'' +
                ", typeEnum=" + typeEnum +
                '}';
    }
}
