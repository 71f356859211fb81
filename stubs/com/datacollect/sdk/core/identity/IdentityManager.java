// Stand-in for the maker's data-collect analytics SDK (com.datacollect.sdk, not served): holds the
// ids the app identifies the user with.
package com.datacollect.sdk.core.identity;

public final class IdentityManager {
    private static final IdentityManager INSTANCE = new IdentityManager();
    private String userId;
    private String ucUid;

    public static IdentityManager getInstance() {
        return INSTANCE;
    }

    public IdentityManager setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public IdentityManager setUcUid(String ucUid) {
        this.ucUid = ucUid;
        return this;
    }
}
