/*
 * Logs each OkHttp call to a java.util.logging Logger named by the constructor tag. intercept logs
 * the request, times chain.proceed, and passes the response to logResponse, which may return a
 * rebuilt copy. The Level set through setLevel decides how much is written: only the first line,
 * the headers too, or text bodies too. Every line goes through logInChunks at the java level set
 * by setLoggerLevel.
 */
package com.talvavan.lingjidashi.base.lib.http;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

/**
 * An OkHttp interceptor which logs request and response information.
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final String LOG_END_MARKER = "END";

    /**
     * NONE skips logging entirely. BASIC writes the start line and an END line. HEADERS adds the
     * headers. BODY also writes bodies whose media type counts as text.
     */
    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    private static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
    private StringBuilder logBuffer;
    private java.util.logging.Level javaLogLevel;

    /**
     * It is volatile so a setLevel call made on another thread is seen. intercept reads it once to
     * decide whether to log at all.
     */
    private volatile Level level = Level.NONE;
    private String requestUrl;
    private Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    private Response logResponse(Response response, long tookMs) {
        // 请求响应后几乎都有数据，所以这里大部分情况都不做限制，一次性把数据记录下来
        Response newResp = response.newBuilder().build();
        ResponseBody responseBody = newResp.body();
        // Only BODY reads the body. BODY or HEADERS also enables header logging.
        boolean logBody = this.level == Level.BODY;
        boolean logHeaders = this.level == Level.BODY || this.level == Level.HEADERS;
        try {
            logInChunks("<-- " + newResp.code() + ' ' + newResp.message() + ' ' + newResp.request().url() + " (" + tookMs + "ms）");

            // At BASIC the method returns here, but the finally block still writes the END line.
            if (!logHeaders) return response;

            //响应头
            Headers headers = newResp.headers();
            for (int i = 0; i < headers.size(); i++) {
                logInChunks("\t" + headers.name(i) + ": " + headers.value(i));
            }

            logInChunks(" ");

            // hasBody is true only when the status and headers say the response carries a body.
            if (logBody && HttpHeaders.hasBody(newResp)) {
                if (responseBody != null) {
                    //响应体的类型
                    if (isPlainTextMedia(responseBody.contentType())) {
                        // TODO: 一次性获取完整的 responseBody，这里要优化一下
                        byte[] responseBodyBytes = com.lzy.okgo.utils.IOUtils.toByteArray(responseBody.byteStream());
                        MediaType mediaType = responseBody.contentType();
                        //响应内容
                        logInChunks("\tbody:" + new String(responseBodyBytes, getCharset(mediaType)));
                        logInChunks("END");
                        // 原响应体已被读取，用读出的字节重新构建响应体
                        ResponseBody copyBody = ResponseBody.create(responseBody.contentType(), responseBodyBytes);
                        // The finally block still runs before this rebuilt response is returned.
                        return response.newBuilder().body(copyBody).build();
                    } else {
                        // Binary bodies are never read, so the original response can be returned
                        // unchanged.
                        logInChunks("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            // Logging errors are swallowed, so a failure while logging never fails the call.
            com.lzy.okgo.utils.OkLogger.printStackTrace(e);
        } finally {
            logInChunks("<-- END HTTP");
        }
        return response;
    }

    private void logRequest(Request request, Connection connection) throws IOException {
        boolean logBody = this.level == Level.BODY;
        boolean logHeaders = this.level == Level.BODY || this.level == Level.HEADERS;
        // 请求体
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        // 连接使用的协议，无连接时默认 HTTP/1.1
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

        try {
            logInChunks("--> " + request.method() + ' ' + request.url() + ' ' + protocol);
            // BASIC stops after the start line, and the finally block writes the END marker.
            if (!logHeaders) return;

            if (hasRequestBody) {
                //请求体中的 Content-Type
                if (requestBody.contentType() != null) {
                    logInChunks("\tContent-Type: " + requestBody.contentType());
                }
                //请求体中的 Content-Length 若值为-1则为chunked传输
                if (requestBody.contentLength() != -1) {
                    logInChunks("\tContent-Length: " + requestBody.contentLength());
                }
            }

            //请求头中的内容
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // 这些请求头打印过了，这里不需要再打印一次
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logInChunks("\t" + name + ": " + headers.value(i));
                }
            }
            logInChunks(" ");
            if (logBody && hasRequestBody) {
                // Only text-like bodies are written out. Others get a placeholder line instead.
                if (isPlainTextMedia(requestBody.contentType())) {
                    logRequestBody(request);
                } else {
                    logInChunks("\tbody: maybe [binary body], omitted!");
                }
            }
        } catch (Exception e) {
            com.lzy.okgo.utils.OkLogger.printStackTrace(e);
        } finally {
            logInChunks("--> END " + request.method());
        }
    }

    /**
     * 判断是否是文本
     */
    private static boolean isPlainTextMedia(MediaType mediaType) {
        // With no content type the body is treated as binary.
        if (mediaType == null) {
            return false;
        }
        String type = null;
        if (mediaType.type() != null) {
            type = mediaType.type();
        }

        if (type != null && type.equals("text")) {
            return true;
        }

        String subtype = mediaType.subtype();
        if (subtype == null) {
            return false;
        }

        // The subtype is lowercased so that case does not matter. For example, "application/JSON;
        // charset=utf-8" gives "json", which matches, while "image/png" gives "png" and returns
        // false.
        subtype = subtype.toLowerCase();
        if (subtype.contains("x-www-form-urlencoded") ||
                subtype.contains("json") ||
                subtype.contains("xml") ||
                subtype.contains("html")) {
            return true;
        } else {
            return false;
        }
    }

    private static Charset getCharset(MediaType contentType) {
        Charset charset = null;
        // charset(DEFAULT_CHARSET) yields the type's charset parameter or, when it has none,
        // UTF-8. For example, "text/plain; charset=GBK" gives GBK.
        if (contentType != null) {
            charset = contentType.charset(DEFAULT_CHARSET);
        }
        if (null == charset) {
            charset = DEFAULT_CHARSET;
        }
        return charset;
    }

    private void logRequestBody(Request request) {
        try {
            RequestBody requestBody = request.newBuilder().build().body();
            if (requestBody == null) return;

            Buffer buffer = new Buffer();
            // The body is written into an in-memory Buffer, and the buffer is decoded with the
            // body's charset.
            requestBody.writeTo(buffer);
            logInChunks("\tbody:" + buffer.readString(getCharset(requestBody.contentType())));
        } catch (Exception e) {
            // Errors are only printed, so the rest of the request log still goes ahead.
            com.lzy.okgo.utils.OkLogger.printStackTrace(e);
        }
    }

    /**
     * Change the level at which this interceptor logs.
     */
    public void setLevel(Level level) {
        // A null level throws NullPointerException. Use NONE to turn logging off.
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        this.level = level;
    }

    public void setLoggerLevel(java.util.logging.Level level) {
        // Every chunk written by logInChunks is logged at this java.util.logging level.
        javaLogLevel = level;
    }

    public void logInChunks(String message) {
        // A message is split into pieces of at most 1980 characters. For example, 4000 characters
        // are logged as 1980, 1980 and then 40.
        while (message.length() > 1980) {
            logger.log(javaLogLevel, message.substring(0, 1980));
            message = message.substring(1980);
        }
        logger.log(javaLogLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = this.level;

        Request request = chain.request();
        // At NONE the request goes straight through with no logging and no timing.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        requestUrl = request.url().uri().toString();
        logRequest(request, chain.connection());

        // Only the chain.proceed call is timed. Request logging happens before the clock starts.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // The failure is logged and then rethrown unchanged, so callers still see the
            // exception.
            logInChunks("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        // The returned response may be a rebuilt copy carrying an in-memory body.
        return logResponse(response, tookMs);
    }

}
