// Stand-in for DToast (com.dovar.dtoast), which no registry serves:
// DToast's entry (DToast.make) under its obfuscated name.
package com.dovar.dtoast;

import android.content.Context;

import com.dovar.dtoast.inner.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {
    /** make: a new toast builder */
    public static Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Context context) {
        return new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2(context);
    }
}
