/*
 * Holds one request (URL, method and parameters) as a Serializable value, so it can be cached to a
 * file and replayed later.
 */
package oms.mmc.pay;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 一个待补交的订单请求（序列化到缓存文件）。
 */
public class OrderTask implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String url;
    private final String method;
    private final HashMap<String, String> params;

    public OrderTask(String url, String method, HashMap<String, String> params) {
        this.url = url;
        this.method = method;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    /** 缓存文件名：同一地址、同样参数的任务只存一份 */
    public String getKey() {
        // TreeMap sorts the parameters, so {b=2, a=1} and {a=1, b=2} both give "u|POST|{a=1, b=2}"
        // before hashing. Null params add nothing after the last separator.
        return Encryptor.encrypt(url + "|" + method + "|" + (params == null ? "" : new java.util.TreeMap<>(params).toString()));
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}
