/*
 * Records the current player choices (type, minute, background audio link and id) in public fields
 * that reset returns to their starting values: nulls and a minute of -1.
 */
package com.lanvovo.dashi.relax.detail.model;

import java.io.Serializable;

public class PlayerCurrentData implements Serializable {
    private static final long serialVersionUID = 8597836370284656499L;

    public String type;

    public int minute = -1;

    public String bkgAudioUrl;

    public String bkgAudioId;

    public void reset(){
        this.type = null;
        this.minute =- 1;
        this.bkgAudioUrl = null;
        this.bkgAudioId = null;
    }
}
