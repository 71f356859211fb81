/*
 * A plain Gson model of one card: each field is filled from the JSON key named in its annotation,
 * and Serializable lets the whole card go through Java serialization.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tarot card drawn for a seat application: id, name, face (upright/reversed) text, card image, emblem letter.
 */
public class TarotModel implements Serializable {

    /**
     * A fixed id keeps cards serialized earlier readable after this class changes, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 6808016349279921165L;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key is face_text, not the field's own name.
     */
    @SerializedName("face_text")
    private String faceText;

    @SerializedName("image")
    private String image;

    @SerializedName("emblem")
    private String emblem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceText() {
        return faceText;
    }

    public void setFaceText(String faceText) {
        this.faceText = faceText;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEmblem() {
        return emblem;
    }

    public void setEmblem(String emblem) {
        this.emblem = emblem;
    }
}
