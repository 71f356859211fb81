/*
 * Built only through Builder, which sets the defaults: GET, a 10000 ms timeout, no retries and a
 * multiplier of 1.0. build() hands the builder's own parameter map to the request, so parameters
 * added to the builder afterwards also appear in requests already built. The map keeps insertion
 * order, so form fields and query parameters go out in the order they were added.
 */
package com.velviria.base.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一个 HTTP 请求：地址、方法（0 = GET，1 = POST）、表单参数和重试策略。
 */
public class HttpRequest {
    /**
     * MMCHttpClient sends every method value other than METHOD_POST as a GET.
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    private final String url;
    private final int method;
    private final Map<String, String> params;
    private final int timeoutMs;
    private final int retryTimes;
    private final float backoffMultiplier;

    private HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.params = builder.params;
        this.timeoutMs = builder.timeoutMs;
        this.retryTimes = builder.retryTimes;
        this.backoffMultiplier = builder.backoffMultiplier;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public float getBackoffMultiplier() {
        return backoffMultiplier;
    }

    public static class Builder {
        private final String url;
        private int method = METHOD_GET;
        private final Map<String, String> params = new LinkedHashMap<>();
        /**
         * MMCHttpClient uses this as the whole call's timeout and falls back to 10000 ms for
         * values of zero or less.
         */
        private int timeoutMs = 10000;
        /**
         * The number of extra attempts after a failure. For example, 0 makes one attempt and 2
         * makes up to three.
         */
        private int retryTimes = 0;
        private float backoffMultiplier = 1.0F;

        /**
         * The URL is not checked here. A malformed one fails only when MMCHttpClient builds the
         * call, and arrives as an HttpError with status 0.
         */
        public Builder(String url) {
            this.url = url;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        /**
         * A repeated key replaces the earlier value but keeps the key's first position. A null
         * value goes out as an empty string in a POST and as a bare name in a GET.
         */
        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * @param timeoutMs 超时（毫秒）
         * @param retryTimes 失败后重试次数
         * @param backoffMultiplier 每次重试超时的放大倍数
         */
        public Builder setRetryPolicy(int timeoutMs, int retryTimes, float backoffMultiplier) {
            this.timeoutMs = timeoutMs;
            this.retryTimes = retryTimes;
            this.backoffMultiplier = backoffMultiplier;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
