// Stand-in for OkGo 3.x (com.lzy.okgo), not served: a request with body (POST; also PUT, DELETE, PATCH
// and OPTIONS): the upJson text when set, else the params as form, or as multipart when files are among
// them.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    private String json;

    public PostRequest(String url) {
        this(url, HttpMethod.POST);
    }

    public PostRequest(String url, HttpMethod method) {
        super(url, method);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> upJson(org.json.JSONObject json) {
        return upJson(json.toString());
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(json, JSON);
        }
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    form.add(e.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File file : e.getValue()) {
                // In this stub each file part is always sent as application/octet-stream, while
                // OkGo guesses the part's type from the file name and uses that type only when it
                // finds none.
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file, STREAM));
            }
        }
        return multipart.build();
    }
}
