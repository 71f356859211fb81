// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// content type and length of an HTTP answer, as the SDK's callback reports them.
package com.chuanglan.shanyan_sdk.c;

public class ResponseInfo {

    private final String type;
    private final int length;

    public ResponseInfo(String type, int length) {
        this.type = type;
        this.length = length;
    }
}
