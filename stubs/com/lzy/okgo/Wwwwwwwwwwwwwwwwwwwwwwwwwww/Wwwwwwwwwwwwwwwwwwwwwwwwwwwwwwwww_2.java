// Stand-in for the error-text helper that sits in OkGo's package (com.lzy.okgo), not served: the same
// helper under another obfuscated name (W34 = HttpErrorUtil.getErrorInfo).
package com.lzy.okgo.Wwwwwwwwwwwwwwwwwwwwwwwwwww;

import com.lzy.okgo.model.Response;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    public static HttpErrorUtil Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Response<?> response) {
        return HttpErrorUtil.getErrorInfo(response);
    }
}
