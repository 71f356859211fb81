// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: XPopupUtils under its
// obfuscated name.
package com.lxj.xpopup.util;

import android.content.Context;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    /** getWindowWidth */
    public static int Wwwwwwwwwwwwww(Context context) {
        return XPopupUtils.getWindowWidth(context);
    }
}
