// Stand-in for the Umeng share SDK (com.umeng.socialize, share-core: not served).
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        this.url = url;
    }
}
