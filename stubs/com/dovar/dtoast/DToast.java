// Stand-in for DToast (com.dovar.dtoast), which no registry serves:
// DToast's entry (DToast.make).
package com.dovar.dtoast;

import android.content.Context;

import com.dovar.dtoast.inner.IToast;

public class DToast {
    /** A new toast builder. */
    public static IToast make(Context context) {
        return new IToast(context);
    }
}
