/*
 * Returns a copy of the response whose body holds the given string's bytes, keeping the original
 * content type.
 */
package com.talvavan.lingjidashi.base.lib.http;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseBodyReplacer {
    public static Response withBody(Response response, String bodyString) {
        // getBytes() uses the platform default charset.
        byte[] bodyBytes = bodyString.getBytes();
        ResponseBody body = response.body();
        // A response with no body keeps a null body.
        if (body != null) {
            body = ResponseBody.create(body.contentType(), bodyBytes);
        }
        response = response.newBuilder().body(body).build();
        return response;
    }
}
