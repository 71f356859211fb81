/*
 * Gson-mapped, Serializable holder for an audio item's lyric text and an alert string; both fields
 * use their Java names as JSON keys and are kept under @Expose-only parsing.
 */
package com.lanvovo.dashi.fm.live.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AudioLyricModel implements Serializable {

    @Expose
    private String alert;

    @Expose
    private String lyric;

    public String getAlert() {
        return alert;
    }

    public String getLyric() {
        return lyric;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    private final static long serialVersionUID = 5837364155462795278L;
}
