package oms.mmc.permissionsutil;

import android.content.Context;

import oms.mmc.permissionsutil.util.ScreenUtils;

/**
 * 屏幕工具，基础库用的名字（Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww 为屏幕宽度）。
 */
public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwww {

    public static class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
        public static float Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Context context) {
            return ScreenUtils.getScreenWidth(context);
        }
    }
}
