// Stand-in for OkGo 3.x (com.lzy.okgo), not served: the obfuscated text callback (StringCallback under
// the callers' names): W32 = onSuccess, W28 = onCacheSuccess, W33 = onError, all with the
// response type com.lzy.okgo.model.W33.
package com.lzy.okgo.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

public abstract class Wwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 extends StringCallback {

    public abstract void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<String> response);

    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwww(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<String> response) {
    }

    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<String> response) {
        super.onError(response);
    }

    @Override
    public void onSuccess(Response<String> response) {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<>(response));
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwww(new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<>(response));
    }

    @Override
    public void onError(Response<String> response) {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<>(response));
    }
}
