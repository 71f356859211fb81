/*
 * Base okgo callback that turns an HTTP response body into a T by streaming it through the shared
 * Gson from GsonUtils. The target type is chosen per call: an explicit Type first, then a Class,
 * else the type argument a subclass gave this class. The response is closed afterwards even when
 * parsing throws.
 */
package com.talvavan.lingjidashi.base.lib.httpcallback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class AbstractGsonConverter<T> extends AbsCallback<T> {
    private Class<T> clazz;
    private Type type;

    public AbstractGsonConverter() {
    }

    public AbstractGsonConverter(Class<T> clazz) {
        this.clazz = clazz;
    }

    public AbstractGsonConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        T t;
        try {
            Gson gson = GsonUtils.getGson();
            JsonReader jsonReader = new JsonReader(body.charStream());
            if (type != null) {
                t = gson.fromJson(jsonReader, type);
            } else if (clazz != null) {
                t = gson.fromJson(jsonReader, clazz);
            } else {
                // With neither field set, the runtime class's direct superclass must be
                // parameterized, as in an anonymous new
                // AbstractGsonConverter<HttpModel<User>>(){}, which yields HttpModel<User>;
                // otherwise the cast throws ClassCastException.
                Type genType = getClass().getGenericSuperclass();
                Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                t = gson.fromJson(jsonReader, type);
            }
        } finally {
            response.close();
        }
        return t;
    }
}
