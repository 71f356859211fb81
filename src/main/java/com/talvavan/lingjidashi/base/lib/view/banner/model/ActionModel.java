/*
 * A serializable bean holding an action string with a Gson JsonElement as its content, plus type
 * and image strings. Apart from the accessors, there is no logic.
 */
package com.talvavan.lingjidashi.base.lib.view.banner.model;

import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * 点击后执行的动作：动作类型 action 与其内容 actionContent（服务端下发的 JSON）
 */
public class ActionModel implements Serializable {
    /**
     * A fixed serialVersionUID, so Java serialization does not derive a different one whenever
     * this class changes.
     */
    private static final long serialVersionUID = 1L;

    private String action;
    private JsonElement actionContent;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public JsonElement getActionContent() {
        return actionContent;
    }

    public void setActionContent(JsonElement actionContent) {
        this.actionContent = actionContent;
    }

    private String type;
    /**
     * image has a getter but no setter in this class.
     */
    private String image;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }
}
