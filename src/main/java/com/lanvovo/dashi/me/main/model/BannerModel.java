package com.lanvovo.dashi.me.main.model;

import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * One banner of the mine page ("class" 29 of the banners request): its picture and the action a
 * tap hands to the home service's message handler.
 */
public class BannerModel implements Serializable {

    private static final long serialVersionUID = 2716310436985522470L;

    private String id;
    private String cover;
    private String action;
    private JsonElement actioncontent;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getAction() {
        return action;
    }

    public JsonElement getActioncontent() {
        return actioncontent;
    }
}
