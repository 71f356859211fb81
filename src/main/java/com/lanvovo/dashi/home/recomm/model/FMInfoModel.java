/*
 * Gson and Java-serializable holder that pairs a list of AudioModel items under "audio" with a
 * list of RecommendBsModel entries under "album", each read and replaced through a plain getter
 * and setter.
 */
package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.fm.model.RecommendBsModelWraper;

import java.io.Serializable;
import java.util.List;

public class FMInfoModel implements Serializable {
    private static final long serialVersionUID = -6911319286712994877L;
    @SerializedName("audio")
    private List<AudioModel> audio;
    /**
     * Entries use the RecommendBsModel type nested in RecommendBsModelWraper, not
     * AudioModel.Album.
     */
    @SerializedName("album")
    private List<RecommendBsModelWraper.RecommendBsModel> album;

    public List<RecommendBsModelWraper.RecommendBsModel> getAlbum() {
        return album;
    }

    public void setAlbum(List<RecommendBsModelWraper.RecommendBsModel> album) {
        this.album = album;
    }

    public List<AudioModel> getAudio() {
        return audio;
    }

    public void setAudio(List<AudioModel> audio) {
        this.audio = audio;
    }


}
