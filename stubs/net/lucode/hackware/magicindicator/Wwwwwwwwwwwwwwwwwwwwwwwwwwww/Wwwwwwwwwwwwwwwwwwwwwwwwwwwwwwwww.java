// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// UIUtil under its obfuscated name.
package net.lucode.hackware.magicindicator.Wwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {
    /** dip2px */
    public static int Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Context context, double dpValue) {
        return UIUtil.dip2px(context, dpValue);
    }
}
