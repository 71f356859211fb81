// Stand-in for OkGo 3.x (com.lzy.okgo), not served: obfuscated OkLogger (W26 = printStackTrace).
package com.lzy.okgo.Wwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.util.Log;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    public static void Wwwwwwwwwwwwwwwwwwwwwwwwww(Throwable t) {
        if (t != null) {
            Log.w("OkGo", t);
        }
    }
}
