/*
 * Gson-mapped response pairing one album's details with a list model of its audio items; both
 * fields carry @Expose, so they are kept when Gson is set to read only annotated fields.
 */
package com.lanvovo.dashi.fm.live.model;

import com.google.gson.annotations.Expose;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;

import java.io.Serializable;

public class AlbumInfoModel implements Serializable {
    private static final long serialVersionUID = -3759205166917086717L;
    /**
     * 专辑详情
     */
    @Expose
    private AlbumModel album;
    /**
     * Audio entries of the album, wrapped in HttpListModel.
     */
    @Expose
    private HttpListModel<AudioListItemModel> audio;

    public AlbumModel getAlbum() {
        return album;
    }

    public HttpListModel<AudioListItemModel> getAudio() {
        return audio;
    }

    public void setAlbum(AlbumModel album) {
        this.album = album;
    }

    public void setAudio(HttpListModel<AudioListItemModel> audio) {
        this.audio = audio;
    }
}
