// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the SDK's request base. Its hosts are the vendor's; this host reaches none, so every request answers the
// callback with an error.
package com.chuanglan.shanyan_sdk.c;

import android.content.Context;

import java.util.Map;

public abstract class RequestBase {

    protected final String url;
    protected final Context context;

    protected RequestBase(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public abstract void post(Map<String, String> params, Callback callback, Boolean flor, String jsonString);

    public abstract void get(Callback callback);

    protected void request(HttpMethod2 method, Map<String, String> params, Callback callback, Boolean flor,
                           String jsonString) {
        if (callback != null) {
            callback.onError("no network to the one-key login service", "1023");
        }
    }
}
