// Stand-in for OkGo 3.x (com.lzy.okgo), not served: the obfuscated JSON callback: the body is parsed by
// Gson into the type argument of the caller's subclass. Callers override either onSuccess/onError or
// W32/W33 (their obfuscated names), so each pair leads to the other.
package com.lzy.okgo.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public abstract class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        try {
            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return new Gson().fromJson(body.charStream(), type);
        } finally {
            response.close();
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(response);
    }

    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(response);
    }

    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Response<T> response) {
        super.onError(response);
    }
}
