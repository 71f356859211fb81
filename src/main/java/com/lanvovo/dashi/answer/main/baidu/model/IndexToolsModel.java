/*
 * Holds one tool of the consult tab's tool row: its label, icon URL and action string.
 * action_content is kept unparsed as a JsonElement, so any JSON value, whether object, array or
 * primitive, is accepted for it.
 */
package com.lanvovo.dashi.answer.main.baidu.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One tool icon of the consult tab's tool row.
 */
public class IndexToolsModel implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    @SerializedName("action")
    private String action;

    @SerializedName("action_content")
    private JsonElement actionContent;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAction() {
        return action;
    }

    public JsonElement getActionContent() {
        return actionContent;
    }
}
