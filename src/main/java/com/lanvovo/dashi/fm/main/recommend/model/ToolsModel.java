/*
 * Describes one tool entry parsed by Gson: a name, icon and sort value for display, an action
 * string with its content, two strings from the "dig_point_event" and "dig_point_label" keys, and
 * a toast text. Each field is a plain getter and setter pair with no validation.
 */
package com.lanvovo.dashi.fm.main.recommend.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

import java.io.Serializable;

public class ToolsModel implements Serializable {
    private static final long serialVersionUID = 4951678716799529923L;
    @SerializedName(value = "action")
    private String action;
    /**
     * Kept as a raw JsonElement so the payload can be an object, array, primitive or JSON null,
     * and it stays unparsed until the code handling the action reads it.
     */
    @SerializedName(value = "actioncontent")
    private JsonElement actionContent;
    @SerializedName(value = "dig_point_event")
    private String digPointEvent;
    @SerializedName(value = "dig_point_label")
    private String digPointLabel;
    @SerializedName(value = "icon")
    private String icon;
    @SerializedName(value = "name")
    private String name;
    /**
     * A primitive int, so when the key is absent the field keeps its default 0, and callers cannot
     * tell a missing sort from an explicit 0.
     */
    @SerializedName(value = "sort")
    private int sort;
    private String toast;


    public String getAction() {
        return action;
    }

    public JsonElement getActionContent() {
        return actionContent;
    }

    public String getDigPointEvent() {
        return digPointEvent;
    }

    public String getDigPointLabel() {
        return digPointLabel;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getToast() {
        return toast;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionContent(JsonElement actionContent) {
        this.actionContent = actionContent;
    }

    public void setDigPointEvent(String digPointEvent) {
        this.digPointEvent = digPointEvent;
    }

    public void setDigPointLabel(String digPointLabel) {
        this.digPointLabel = digPointLabel;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

}
