// Stand-in for OkGo 3.x (com.lzy.okgo), not served: the header container of a request (callers read and
// replace headersMap directly).
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null && headers.headersMap != null) {
            for (java.util.Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
