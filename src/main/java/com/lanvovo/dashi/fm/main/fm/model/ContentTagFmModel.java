/*
 * Holds one group of audio list items together with a string type, as a serializable value object
 * whose getters and setters apply no checks to either field.
 */
package com.lanvovo.dashi.fm.main.fm.model;

import com.lanvovo.dashi.service.fm.model.AudioListItemModel;

import java.io.Serializable;
import java.util.List;

public class ContentTagFmModel implements Serializable {
    /**
     * Fixed so that Java serialization keeps reading stored instances across recompiles, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = -8892948674795376439L;

    private String type;
    private List<AudioListItemModel> audioListItemModelList;

    public List<AudioListItemModel> getAudioListItemModelList() {
        return audioListItemModelList;
    }

    public String getType() {
        return type;
    }

    public void setAudioListItemModelList(List<AudioListItemModel> audioListItemModelList) {
        this.audioListItemModelList = audioListItemModelList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
