// Stand-in for OkGo 3.x (com.lzy.okgo), not served: a request without body (GET; also HEAD and TRACE),
// its params sent as query string.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        this(url, HttpMethod.GET);
    }

    public GetRequest(String url, HttpMethod method) {
        super(url, method);
    }

    @Override
    protected String generateUrl() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                builder.addQueryParameter(e.getKey(), value);
            }
        }
        return builder.build().toString();
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }
}
