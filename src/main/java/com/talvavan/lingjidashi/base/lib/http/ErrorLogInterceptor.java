/*
 * Reports failed HTTP calls to a remote error log, as an OkHttp interceptor that inspects each
 * response after the call completes. When the status is outside 200–299 and is not 401, it builds
 * a JSON message from the request headers, the response body text, the status code and any textual
 * request parameters. It then hands the message to postErrorLog, which sends it asynchronously
 * through OkGo. Requests to ERROR_LOG_URL itself and URLs containing SDK_LOG_MARKER are skipped,
 * so a report that fails while passing through this interceptor is not reported again. A textual
 * response body is read fully and rebuilt, so later callers can still read it.
 */
package com.talvavan.lingjidashi.base.lib.http;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.IOUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;
import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

public class ErrorLogInterceptor implements Interceptor {
    /**
     * Compared to the full request URL by exact string equality, so the same endpoint with extra
     * query parameters would not match.
     */
    private static final String ERROR_LOG_URL = ApiConstants.ERROR_LOG_URL;
    private static final String SDK_LOG_MARKER = "sdklog";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Fire-and-forget: both callbacks are empty, so whether the report succeeded is never seen,
     * and the caller's thread does not wait for it.
     */
    public static void postErrorLog(JSONObject msg) {
        PostRequest<String> postRequest = com.lzy.okgo.OkGo.post(ERROR_LOG_URL);
        postRequest.headers("content-type", "application/json;charset=utf-8");
        postRequest.upJson(msg);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }

    /**
     * Case example: "text/plain" matches on type, "application/json; charset=utf-8" matches
     * because its subtype contains "json", "image/png" and a null type return false. Only the
     * subtype is lowercased before matching.
     */
    private static boolean isTextualMediaType(MediaType contentType) {
        if (contentType == null) {
            return false;
        }
        if (contentType.type() != null && "text".equals(contentType.type())) {
            return true;
        }
        String subtype = contentType.subtype();
        if (subtype != null) {
            String lowerSubtype = subtype.toLowerCase();
            if (lowerSubtype.contains("x-www-form-urlencoded") || lowerSubtype.contains("json") ||
                    lowerSubtype.contains("xml") || lowerSubtype.contains("html")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the charset parameter of the content type, falling back to UTF-8 when the type is null
     * or has no charset.
     */
    private static Charset resolveCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        if (charset == null) {
            charset = UTF_8;
        }
        return charset;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first, so the report describes the real response and the chain is
        // never blocked by logging.
        Response response = chain.proceed(request);

        String url = request.url().toString();
        if (response != null && !ERROR_LOG_URL.equals(url) && !url.contains(SDK_LOG_MARKER)) {
            // Anything outside 200–299 counts as a failure, e.g. both 304 and 101 are reported.
            if (response.code() >= 300 || response.code() < 200) {

                // 401 responses go back unchanged and are not logged.
                if (response.code() == 401) {
                    return response;
                }

                // Any exception while building or posting the report is swallowed, so a logging
                // failure does not reach the caller.
                try {
                    JSONObject message = new JSONObject();
                    message.put("id", "32");
                    message.put("uin", "Android_Client");
                    message.put("target", url);

                    JSONObject errorMessage = new JSONObject();
                    /*添加Request Header*/
                    Headers headers = request.headers();
                    JSONObject headerJson = new JSONObject();
                    int size = headers.size();
                    // JSONObject.put overwrites, so for repeated header names only the last value
                    // is kept.
                    for (int i = 0; i < size; i++) {
                        headerJson.put(headers.name(i), headers.value(i));
                    }
                    errorMessage.put("Header", headerJson);
                    /* 设置Error内容*/
                    ResponseBody body = response.body();
                    String responseStr = "unknown";
                    if (body == null) {
                        responseStr = "unknown";
                    } else {
                        // Binary bodies are never read here, so their stream stays untouched for
                        // the caller.
                        if (isTextualMediaType(body.contentType())) {
                            // Reading byteStream consumes the one-shot body, which is why the
                            // response is rebuilt on the next lines with the same bytes and
                            // content type.
                            byte[] bytes = IOUtils.toByteArray(body.byteStream());
                            MediaType contentType = body.contentType();
                            response = response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
                            responseStr = new String(bytes, resolveCharset(contentType));
                        } else {
                            responseStr = "maybe [binary body]";
                        }
                    }
                    errorMessage.put("Error", responseStr);
                    // The status code is unchanged by the rebuild above.
                    errorMessage.put("ErrorCode", response.code());

                    /* 添加请求参数*/
                    try {
                        RequestBody requestBody = request.body();
                        // Only textual request bodies are logged; writeTo serializes the body into
                        // a memory buffer without sending anything.
                        if (requestBody != null && isTextualMediaType(requestBody.contentType())) {
                            Buffer buffer = new Buffer();
                            requestBody.writeTo(buffer);

                            MediaType mediaType = requestBody.contentType();
                            String params = buffer.readString(resolveCharset(mediaType));
                            errorMessage.put("Params", params);
                        }
                    } catch (IOException ioException) {
                        //不需要处理
                    }

                    // The details object is nested under "msg" as a JSON string, not as a nested
                    // object.
                    message.put("msg", errorMessage.toString());

                    ErrorLogInterceptor.postErrorLog(message);
                } catch (Exception ex) {
                }
            }
        }
        return response;
    }
}
