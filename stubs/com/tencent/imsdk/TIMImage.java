// Stand-in for Tencent IM SDK (com.tencent.imsdk, TIM v4 API): the served AAR needs its native library, which does not
// load under Robolectric; this in-process stand-in keeps the called members only (see README, "Stand-ins").
package com.tencent.imsdk;

/** One size of a sent image; here every size points at the local file the sender gave. */
public class TIMImage {
    private final TIMImageType type;
    private final String uuid;
    private final String url;
    private final long size;
    private final long width;
    private final long height;

    TIMImage(TIMImageType type, String uuid, String url, long size, long width, long height) {
        this.type = type;
        this.uuid = uuid;
        this.url = url;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }
}
