/*
 * Maps one JSON item with the five string keys description, func_type, global_type, icon and name
 * onto fields through SerializedName. All values stay as raw strings, and missing keys give null.
 */
package com.lanvovo.dashi.recommend.search.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WarmHeartResultModel implements Serializable{
    private static final long serialVersionUID = 7107777085707516215L;
    @SerializedName("description")
    private String description;
    /**
     * Read as a String even if the JSON holds a number, because Gson's String adapter accepts a
     * JSON number and keeps its text.
     */
    @SerializedName("func_type")
    private String funcType;
    /**
     * Gets the same string handling as funcType.
     */
    @SerializedName("global_type")
    private String globalType;
    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;

    public String getDescription() {
        return description;
    }

    public String getFuncType() {
        return funcType;
    }

    public String getGlobalType() {
        return globalType;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
