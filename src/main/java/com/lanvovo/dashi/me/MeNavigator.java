/*
 * Starts navigation to pages of the personal module. The two like-list openers put their arguments
 * into a Bundle under fixed keys and route to "/mine/like". The new-user score and VIP openers
 * read a URL from ConfigHolder, switch to a MeDefaults URL when needed, and pass it to the
 * HomeService registered at "/homes/main".
 */
package com.lanvovo.dashi.me;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.common.MeDefaults;

/**
 * 我的模块导航与页面跳转工具类。
 */
public class MeNavigator {

    /**
     * The private constructor leaves only the static methods.
     */
    private MeNavigator() {
    }

    /**
     * 打开我的喜欢列表页。
     *
     * @param isFollow 列表类型开关
     * @param title    名称
     * @param uid      id
     */
    public static void openLikeList(boolean isFollow, String title, String uid) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_like", isFollow);
        bundle.putString("extra_name", title);
        bundle.putString("extra_id", uid);
        NavigationHelper.navigateWithBundle("/mine/like", bundle);
    }

    /**
     * 打开我的喜欢列表页，可设置仅显示老师。
     *
     * @param isFollow    列表类型开关
     * @param title       名称
     * @param uid         id
     * @param onlyTeacher 是否只看老师
     */
    public static void openLikeListTeacherOnly(boolean isFollow, String title, String uid, boolean onlyTeacher) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_like", isFollow);
        bundle.putString("extra_name", title);
        bundle.putString("extra_id", uid);
        // Uses the same keys as openLikeList and adds the teacher-only flag, which openLikeList
        // never sets.
        bundle.putBoolean("key_only_teacher", onlyTeacher);
        NavigationHelper.navigateWithBundle("/mine/like", bundle);
    }

    /**
     * 打开新用户积分页面，配置地址不可用时使用默认地址。
     */
    public static void openNewUserScore() {
        String url = ConfigHolder.getInstance()
                .getString("new_user_score_url", "");
        // The default replaces the configured URL in three cases: the app config forces defaults,
        // the key is missing (empty string), or the value lacks an "http" prefix. For example,
        // "/score" falls back, while any "https" value passes.
        if (AppConfig.getInstance().isUseDefaultUrl()
                || TextUtils.isEmpty(url)
                || !url.startsWith("http")) {
            url = MeDefaults.DEFAULT_SCORE_URL;
        }
        HomeService service = (HomeService) NavigationHelper.getService("/homes/main");
        // When no service is found at that path, nothing is opened and no error is raised.
        if (service != null) {
            service.routerUrl(url);
        }
    }

    /**
     * 打开新用户 VIP 页面，配置地址不可用时使用默认地址。
     */
    public static void openNewUserVip() {
        String url = ConfigHolder.getInstance()
                .getString("new_user_vip_url", "");
        if (AppConfig.getInstance().isUseDefaultUrl()
                || TextUtils.isEmpty(url)
                || !url.startsWith("http")) {
            // Uses the same fallback rules as the score page, with the VIP key and the VIP
            // default.
            url = MeDefaults.DEFAULT_VIP_URL;
        }
        HomeService service = (HomeService) NavigationHelper.getService("/homes/main");
        if (service != null) {
            service.routerUrl(url);
        }
    }
}
