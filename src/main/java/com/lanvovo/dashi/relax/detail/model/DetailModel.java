/*
 * Carries the detail payload for one relaxation item: name, tips, main audio and video links, a
 * list of integers under time, and the background-music choices under the JSON key other_audio.
 */
package com.lanvovo.dashi.relax.detail.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class DetailModel implements Serializable {

    private static final long serialVersionUID = 769764459002567083L;
    private String name;
    private String audio;
    private String video;
    private String tips;
    private List<Integer> time;
    /**
     * Maps other_audio onto bkgAudio; each element is a BkgMusicModel, so that class's own key
     * mappings apply inside the list.
     */
    @SerializedName(value = "other_audio")
    @Expose
    private List<BkgMusicModel> bkgAudio;

    public String getAudio() {
        return audio;
    }

    /**
     * Returns the stored list itself, or null when the JSON had no other_audio key.
     */
    public List<BkgMusicModel> getBkgAudio() {
        return bkgAudio;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getTime() {
        return time;
    }

    public String getTips() {
        return tips;
    }

    public String getVideo() {
        return video;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setBkgAudio(List<BkgMusicModel> bkgAudio) {
        this.bkgAudio = bkgAudio;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(List<Integer> time) {
        this.time = time;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setVideo(String video) {
        this.video = video;
    }

}
