/*
 * Returns a copy of a response whose body is the given string's bytes in the platform default
 * charset, keeping the original content type; if the original has no body, the copy has none
 * either.
 */
package com.talvavan.lingjidashi.base.lib.http;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseBodyUtils {

    public static Response replaceBody(Response response, String body) {
        byte[] bodyBuff = body.getBytes();
        ResponseBody originalResponseBody = response.body();
        ResponseBody newResponseBody = null;
        if (originalResponseBody != null) {
            newResponseBody = ResponseBody.create(originalResponseBody.contentType(), bodyBuff);
        }
        return response.newBuilder().body(newResponseBody).build();
    }
}
