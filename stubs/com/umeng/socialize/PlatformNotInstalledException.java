// Stand-in for the Umeng share SDK (com.umeng.socialize, share-core: not served).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** What the stand-in reports for every share and sign-in: no WeChat or QQ app is on this host. */
public class PlatformNotInstalledException extends RuntimeException {
    public PlatformNotInstalledException(SHARE_MEDIA media) {
        super(media + " is not installed");
    }
}
