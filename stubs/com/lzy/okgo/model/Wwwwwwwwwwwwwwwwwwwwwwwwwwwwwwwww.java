// Stand-in for OkGo 3.x (com.lzy.okgo), not served: the response type that the obfuscated callbacks
// (com.lzy.okgo.W31.W29_2) receive; W34() is body().
package com.lzy.okgo.model;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<T> extends Response<T> {
    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Response<T> response) {
        super(response.body(), response.getException(), response.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww());
    }

    public T Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        return body();
    }
}
