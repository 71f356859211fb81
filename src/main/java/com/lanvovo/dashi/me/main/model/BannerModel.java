package com.lanvovo.dashi.me.main.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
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

    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonElement content = actioncontent;
        actioncontent = null;
        try {
            out.defaultWriteObject();
        } finally {
            actioncontent = content;
        }
        out.writeObject(content == null ? null : content.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            String json = (String) in.readObject();
            actioncontent = json == null ? null : new JsonParser().parse(json);
        } catch (OptionalDataException e) {
            // Older streams carry no trailing JSON string.
        }
    }
}
