// Stand-in for the global error hook of OkRx2's package (com.lzy.okrx2), not served: W33() is the one
// instance; W32(listener) sets who hears about each request that fails in an Observable.
package com.lzy.okrx2.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import com.lzy.okgo.model.Response;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    private static final Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 INSTANCE = new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2();
    private volatile ErrorListener listener;

    public interface ErrorListener {
        void onError(Response<?> response, Throwable e);
    }

    public static Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        return INSTANCE;
    }

    public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(ErrorListener listener) {
        this.listener = listener;
    }

    public void report(Response<?> response, Throwable e) {
        ErrorListener l = listener;
        if (l != null) {
            l.onError(response, e);
        }
    }
}
