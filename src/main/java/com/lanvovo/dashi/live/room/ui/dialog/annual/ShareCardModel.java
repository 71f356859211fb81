package com.lanvovo.dashi.live.room.ui.dialog.annual;

import java.io.Serializable;

/**
 * The share card of the annual event: its image and the link it shares (the share card dialog shows both).
 */
public class ShareCardModel implements Serializable {

    private String image;

    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
