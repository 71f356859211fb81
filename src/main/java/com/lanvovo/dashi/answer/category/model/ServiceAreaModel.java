/*
 * Gson-filled id and name with getters only; a key absent from the JSON leaves its field null.
 */
package com.lanvovo.dashi.answer.category.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One service area (consult category).
 */
public class ServiceAreaModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
