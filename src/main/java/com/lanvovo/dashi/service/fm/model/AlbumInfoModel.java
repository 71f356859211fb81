/*
 * Holds one album response as read by Gson: the album record and a paged list of its audio items.
 * TeacherFMView reads that list through getAudio().getList() to fill its marquee.
 */
package com.lanvovo.dashi.service.fm.model;

import com.google.gson.annotations.Expose;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;

import java.io.Serializable;

@SuppressWarnings("unused")
public class AlbumInfoModel implements Serializable {

    private static final long serialVersionUID = -3759205166917086717L;
    @Expose
    private AlbumModel album;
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
