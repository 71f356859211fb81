/*
 * okgo Converter that deserializes a response body into T with Gson, using an injected Gson or, if
 * none was set, the shared one from GsonUtils. The target type is picked as Type, then Class, then
 * the generic superclass, and the response is closed in finally.
 */
package com.talvavan.lingjidashi.base.lib.httpcallback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class GsonResponseConverter<T> implements Converter<T> {

    private Gson gson;
    private Class<T> clazz;
    private Type type;

    /**
     * Optional; if it is unset at the first conversion, the GsonUtils instance is stored in this
     * field and reused by later calls.
     */
    public void setGson(Gson gson) {
        this.gson = gson;
    }

    public GsonResponseConverter(Class<T> clazz) {
        this.clazz = clazz;
    }

    public GsonResponseConverter(Type type) {
        this.type = type;
    }

    public GsonResponseConverter() {
    }



    /**
     * 说明：从response中获取JSON字符串，再通过Gson把JSON转换为实体
     **/
    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        T t;
        try {
            if (gson == null) {
                gson = GsonUtils.getGson();
            }
            JsonReader jsonReader = new JsonReader(body.charStream());
            if (type != null) t = (T) gson.fromJson(jsonReader, type);
            else if (clazz != null) t = gson.fromJson(jsonReader, clazz);
            else {
                // This only works in a subclass declared like extends GsonResponseConverter<Foo>;
                // a plain instance from the no-arg constructor has Object as its superclass, which
                // is not a ParameterizedType, so the cast fails.
                Type genType = getClass().getGenericSuperclass();
                Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                t = (T) gson.fromJson(jsonReader, type);
            }
        } finally {
            response.close();
        }
        return t;
    }
}
