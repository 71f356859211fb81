/*
 * Extends the current-live record with an audio id, a type, an album name and a playing flag, so
 * an audio item can be passed wherever a LiveCurrentModel is expected.
 */
package com.lanvovo.dashi.service.home;

import java.io.Serializable;

public class FMLiveCurrentModel extends LiveCurrentModel implements Serializable {
    private static final long serialVersionUID = -6481781154328822205L;

    private String id;
    private String audioId;
    private String type;
    private String albumName;

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Both id accessors are overridden to use this class's own id field and never call super, so a
     * value set here is not stored in whatever id the parent keeps.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    private boolean isPlaying;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
