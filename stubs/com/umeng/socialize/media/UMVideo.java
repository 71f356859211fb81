// Stand-in for the Umeng share SDK (com.umeng.socialize, share-core: not served).
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        this.url = url;
    }
}
