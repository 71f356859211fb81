// Stand-in for the Umeng share SDK (com.umeng.socialize, share-core: not served).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One share to one platform. share() hands it to the platform app, which is not on this host:
 * the listener gets onStart, then onError with PlatformNotInstalledException.
 */
public class ShareAction {
    private final Activity activity;
    private String text;
    private final List<BaseMediaObject> medias = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        medias.add(media);
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        medias.addAll(Arrays.asList(images));
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new PlatformNotInstalledException(platform));
        }
    }
}
