// Stand-in for OkGo 3.x (com.lzy.okgo), not served: the JSON callback: the body is parsed by
// Gson into the type argument of the caller's subclass.
package com.lzy.okgo.callback;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {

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
    }
}
