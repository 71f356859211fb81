/*
 * Classifies the install channel that HttpHeaderUtils.getUserIdentifier returns for a Context.
 * Some checks compare it exactly against the ChannelCode constants; others test the raw string for
 * substrings. ChannelUtils holds no fields and each helper reads the identifier itself, so the
 * helpers can be called in any order. checkHuaweiAppVerify builds on isPromotionChannel and then
 * compares the app's own signature hash with an online config value.
 */
package com.talvavan.lingjidashi.base.lib.common;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpHeaderUtils;

import oms.mmc.signature.SignatureReader;

public class ChannelUtils {
    /**
     * Interface fields are implicitly public static final, so these are compile-time string
     * constants. Only some helpers below compare against them exactly; the others test substrings
     * such as "huawei", which also match the dashi_ and tzqs_ codes.
     */
    public interface ChannelCode {
        String DASHI_HUAWEI = "dashi_huawei";

        String TZQS_VIVO = "tzqs_vivo";
        String TZQS_BAIDUCPA = "tzqs_baiducpa";
        String TZQS_HUAWEI = "tzqs_huawei";


        String LINGJI_TEACHER = "lingji_teacher";//老师用的渠道

        String LINGJI_PROMOTION = "lingji_promotion";//推广用的渠道
        String LINGJI_INTERNAL = "lingji_internal";//内部渠道
        String LINGJI_OPPO = "lingji_oppo";//安卓商店的渠道
        String LINGJI_VIVO = "lingji_vivo";//安卓商店的渠道
        String LINGJI_MEIZU = "lingji_meizu";//安卓商店的渠道
        String LINGJI_LIANXIANG = "lingji_lianxiang";//安卓商店的渠道

        String LINGJI_HUAWEI = "lingji_huawei";//华为渠道
        String LINGJI_XIAOMI = "lingji_xiaomi";//小米渠道

        String LINGJI_BAIDUCPA = "lingji_baiducpa";//百度CPA渠道
        String LINGJI_BAIDU = "lingji_baidu";//百度渠道

        String LINGJI_QQ = "lingji_qq";//QQ渠道
        String LINGJI_360 = "lingji_360";//360渠道

    }

    /**
     * 是否是 vivo 渠道
     *
     * @param context
     * @return
     */
    public static boolean isVivoChannel(Context context) {
        return ChannelCode.LINGJI_VIVO.equals(HttpHeaderUtils.getUserIdentifier(context));
    }

    /**
     * 是否是推广渠道
     *
     * @param context
     * @return
     */
    public static boolean isPromotionChannel(Context context) {
        String user_identifier = HttpHeaderUtils.getUserIdentifier(context);
        // The exact-match list plus two AppConfig flags. The tzqs_* codes, DASHI_HUAWEI and
        // LINGJI_INTERNAL are not in it, so "tzqs_huawei", for example, counts only when
        // isPromotionApp or isTeacherApp is true.
        return ChannelUtils.ChannelCode.LINGJI_HUAWEI.equals(user_identifier) ||
                ChannelCode.LINGJI_BAIDUCPA.equals(user_identifier) ||
                AppConfig.getInstance().isPromotionApp() ||
                AppConfig.getInstance().isTeacherApp() ||
                ChannelCode.LINGJI_XIAOMI.equals(user_identifier) ||
                ChannelCode.LINGJI_LIANXIANG.equals(user_identifier) ||
                ChannelCode.LINGJI_MEIZU.equals(user_identifier) ||
                ChannelCode.LINGJI_VIVO.equals(user_identifier) ||
                ChannelCode.LINGJI_OPPO.equals(user_identifier) ||
                ChannelCode.LINGJI_QQ.equals(user_identifier) ||
                ChannelCode.LINGJI_360.equals(user_identifier) ||
                ChannelCode.LINGJI_BAIDU.equals(user_identifier);
    }

    /**
     * 是否是华为渠道
     *
     * @param context
     * @return
     */
    public static boolean isHuaweiChannel(Context context) {
        // A substring test: "lingji_huawei", "tzqs_huawei" and "dashi_huawei" all return true
        // here, unlike the exact match in isLingjiHuaweiChannel.
        return HttpHeaderUtils.getUserIdentifier(context).contains("huawei");
    }

    /**
     * 华为 官方渠道
     *
     * @param context
     * @return
     */
    public static boolean isLingjiHuaweiChannel(Context context) {
        return ChannelUtils.ChannelCode.LINGJI_HUAWEI.equals(HttpHeaderUtils.getUserIdentifier(context));
    }


    /**
     * 是否是华为或百度CPA渠道 (substring test, as isHuaweiOrOppoChannel)
     */
    public static boolean isHuaweiOrBaiduCpaChannel(Context context) {
        String channel = HttpHeaderUtils.getUserIdentifier(context);
        // For example, "tzqs_baiducpa" passes on the second test, while "lingji_baidu" fails
        // because it lacks "baiducpa".
        return channel.contains("huawei") || channel.contains("baiducpa");
    }

    /**
     * 是否是华为和oppo渠道
     *
     * @param context
     * @return
     */
    public static boolean isHuaweiOrOppoChannel(Context context) {
        String channel = HttpHeaderUtils.getUserIdentifier(context);
        return channel.contains("huawei") || channel.contains("oppo");
    }

    /**
     * dashi 华为渠道
     *
     * @param context
     * @return
     */
    public static boolean isDashiHuaweiChannel(Context context) {
        return ChannelCode.DASHI_HUAWEI.equals(HttpHeaderUtils.getUserIdentifier(context));
    }


    /**
     * 是否是非第三方渠道
     *
     * @param context
     * @return
     */
    public static boolean isNotThirdPartyChannel(Context context) {
        String channel = HttpHeaderUtils.getUserIdentifier(context);
        // True only when none of the nine substrings appears. "lingji_internal", "lingji_teacher"
        // and "lingji_promotion" pass, while "lingji_baiducpa" fails on "baidu" and "tzqs_vivo"
        // fails on "vivo".
        return !channel.contains("360") && !channel.contains("qq") && !channel.contains("baidu")
                && !channel.contains("xiaomi") && !channel.contains("huawei") && !channel.contains("lianxiang")
                && !channel.contains("meizu") && !channel.contains("vivo") && !channel.contains("oppo");

    }

    /**
     * 推广渠道下，检查线上配置 huawei_app_verify 是否包含本地值；
     * 配置为空时视为通过
     *
     * @param context
     * @return
     */
    public static boolean checkHuaweiAppVerify(Context context) {
        // Outside the promotion set the method returns false without reading any signature.
        if (isPromotionChannel(context)) {
            String localSign = SignatureReader.getOwnSignatureHash(context);
            // If the lookup returns localSign itself, the contains test below passes trivially.
            String hostSign = OnlineConfig.getInstance().getValue("huawei_app_verify", localSign);
            if (!TextUtils.isEmpty(hostSign)) {
                // contains is a substring test, so a config value holding several hashes side by
                // side passes when any one of them equals localSign.
                return hostSign.contains(localSign);
            }
            // TextUtils.isEmpty covers both null and empty, so either kind of config value is
            // treated as a pass.
            return true;
        }
        return false;
    }
}
