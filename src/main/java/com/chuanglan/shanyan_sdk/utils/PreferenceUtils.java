/*
 * Typed get and put helpers over the app's shared preferences, plus the key names the SDK stores
 * values under. Every getter returns its default when the context is null or the read throws,
 * including a ClassCastException when the stored value has another type. Every putter does nothing
 * for a null context and logs instead of throwing. Reads and writes both reach the preferences
 * through PreferenceHelper.getInstance(context). Each write is finished by EditorApplyHelper,
 * which prefers a reflected apply() and falls back to commit().
 */
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class PreferenceUtils {
    /**
     * These strings are the names saved on disk, so renaming one leaves earlier data under the old
     * name. A key read with a different type than it was written with yields the caller's default.
     */
    public final static String preInitStatusKey = "preInitStatus";//预取号成功的数据
    public final static String initCountKey = "initCount";//初始化失败次数
    public final static String initResultKey = "initResult";//初始化结果
    public final static String preResultKey = "preResult";//预取号结果
    public final static String nsKey = "ns";//SIM卡状态
    public final static String backrpKey = "backrp";//接口返回码
    public final static String reportDelayKey = "rptDly";//数据上报流程运行延迟时间（ms）
    public final static String pstyleKey = "pstyle";//正常情况：1，特殊情况：2
    public final static String firstLaunchKey = "first_launch";//是否为初次安装启动app的标识，用于数据上报
    public final static String pksKey = "pks";
    public final static String reportMaxKey = "reportMax";//最大上报数量
    public final static String didKey = "DID";//上报数据唯一标志标识符
    public final static String uuidKey = "uuid";//日志收集客户信息uuid
    public final static String initTimestartKey = "initTimestart";//初始化调用开始时间
    public final static String ctccSwitchKey = "ctccSwitch";//电信运营商开关
    public final static String cuccSwitchKey = "cuccSwitch";//联通运营商开关
    public final static String cmccSwitchKey = "cmccSwitch";//移动运营商开关
    public final static String openLoginAuthTimeOutKey = "openLoginAuthTimeOut";//拉起授权超时时间
    public final static String getPhoneInfoTimeOutKey = "getPhoneInfoTimeOut";//取号超时时间
    public final static String initTimeOutKey = "initTimeOut";//初始化超时时间
    public final static String stoKey = "sto";//上报开关
    public final static String accOffKey = "accOff";//SDK服务开关
    public final static String ispStatusKey = "ispStatus";//取号后是否关闭授权页
    public final static String initFlagKey = "initFlag";//用户是否已经调用了初始化
    public final static String cuccPreFlagKey = "cuccPreFlag";//联通是否已经预取号
    public final static String ctccPreFlagKey = "ctccPreFlag";//电信是否已经预取号
    public final static String cmccPreFlagKey = "cmccPreFlag";//移动是否已经预取号
    public final static String reportCountKey = "reportCount";//上报日志失败次数
    public final static String reportFlagKey = "reportFlag";//日志上报标志
    public final static String reportTimestartKey = "reportTimestart";//上报失败的第一次开始时间
    public final static String ctccAppkeyKey = "ctccAppkey";//电信业务key
    public final static String cuccAppkeyKey = "cuccAppkey";//联通业务key
    public final static String cmccAppkeyKey = "cmccAppkey";//移动业务key
    public final static String ctccAppidKey = "ctccAppid";//电信业务appId
    public final static String cuccAppidKey = "cuccAppid";//联通业务appId
    public final static String cmccAppidKey = "cmccAppid";//移动业务appId
    public final static String accountFlagKey = "accountFlag";//SDK授权业务Id和业务secret校验是否正确
    public final static String appIdKey = "appId";//SDK授权业务Id和业务secert
    public final static String clientAppIdKey = "clientAppId";//用户SDK授权业务Id
    public final static String cuccAccessCodeKey = "cucc_accessCode";//联通取号accessCode
    public final static String cuccFakeMobileKey = "cucc_fakeMobile";//联通取号脱敏手机号
    public final static String ctccGwAuthKey = "ctcc_gwAuth";//电信取号上次取号时间
    public final static String ctccAccessCodeKey = "ctcc_accessCode";//电信取号accessCode
    public final static String ctccNumberKey = "ctcc_number";//电信取号脱敏手机号
    public final static String preFailFlagKey = "preFailFlag";//预取号失败标志
    public final static String timeendKey = "timeend";//上次执行预取号到现在停止的时间
    public final static String simOperatorKey = "SIMOperator";//sim卡运营商
    public final static String simSerialKey = "SIMSerial";//sim卡序列号
    public final static String cmccfnKey = "cmccfn";//移动取号flag
    public final static String sslKey = "ssl";//日志采集开关
    /**
     * AuthPageThrottle reads this key with getLong2 and treats it as seconds, defaulting to 2.
     */
    public final static String authPageFlagKey = "authPageFlag";//授权页面频率
    /**
     * 获取Preference中的String。
     *
     * @param context      上下文
     * @param key          要获取的key值
     * @param defaultValue 缺省值
     * @return value
     */
    public static String getString2(Context context, String key, String defaultValue) {
        // A null context skips the lookup and returns defaultValue directly, which may itself be
        // null.
        if (context == null) {
            return defaultValue;
        }
        try {
            return PreferenceHelper.getInstance(context).getPreferences().getString(key, defaultValue);
        } catch (Exception e) {
            // Any failure, such as a non-String value stored under key, is printed, logged with
            // the key and default, and answered with defaultValue.
            e.printStackTrace();
            Logger.logError("ExceptionShanYanTask", "getString--Exception__key=" + key + "__defaultValue=" + defaultValue + "__e==" + e.toString());
        }
        return defaultValue;
    }

    /**
     * 将String写入Preference。
     *
     * @param context 上下文
     * @param key     键名
     * @param value   值
     */
    public static void putString2(Context context, String key, String value) {
        // A null context drops the write silently: nothing is stored and nothing is logged.
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = PreferenceHelper.getInstance(context).getEditor();
            // putString returns the same editor, so the chained result is what EditorApplyHelper
            // finishes. Storing a null value makes SharedPreferences remove the key.
            EditorApplyHelper.applyOrCommit(editor.putString(key, value));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("ExceptionShanYanTask", "putString--Exception__key=" + key + "__value=" + value + "__e==" + e.toString());
        }
    }

    /**
     * 获取Preference中的Int。
     *
     * @param context      上下文
     * @param key          要获取的key值
     * @param defaultValue 缺省值
     * @return value
     */
    public static int getInt2(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            // Returns defaultValue when key is absent. A value stored under key as another type
            // throws ClassCastException, which the catch below turns into defaultValue.
            return PreferenceHelper.getInstance(context).getPreferences().getInt(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("ExceptionShanYanTask", "getInt--Exception__key=" + key + "__defaultValue=" + defaultValue + "__e==" + e.toString());
        }
        return defaultValue;
    }

    /**
     * 将Int写入Preference。
     *
     * @param context 上下文
     * @param key     键名
     * @param value   值
     */
    public static void putInt2(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = PreferenceHelper.getInstance(context).getEditor();
            EditorApplyHelper.applyOrCommit(editor.putInt(key, value));
        } catch (Exception e) {
            // Unlike putString2, a failure here is only logged through Logger, with no printed
            // stack trace; the same holds for putBoolean2 and putLong2.
            Logger.logError("ExceptionShanYanTask", "putInt--Exception__key=" + key + "__value=" + value + "__e==" + e.toString());
        }
    }

    /**
     * 获取Preference中的boolean。
     *
     * @param context      上下文
     * @param key          要获取的key值
     * @param defaultValue 缺省值
     * @return value
     */
    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            // For example, getBoolean2(ctx, initFlagKey, false) returns false both before any
            // write and when the stored value is not a boolean.
            return PreferenceHelper.getInstance(context).getPreferences().getBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("ExceptionShanYanTask", "getBoolean--Exception__key=" + key + "__defaultValue=" + defaultValue + "__e==" + e.toString());
        }
        return defaultValue;
    }

    /**
     * 将boolean写入Preference。
     *
     * @param context 上下文
     * @param key     键名
     * @param value   值
     */
    public static void putBoolean2(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = PreferenceHelper.getInstance(context).getEditor();
            EditorApplyHelper.applyOrCommit(editor.putBoolean(key, value));
        } catch (Exception e) {
            Logger.logError("ExceptionShanYanTask", "putBoolean--Exception__key=" + key + "__value=" + value + "__e==" + e.toString());
        }
    }

    /**
     * 获取Preference中的long。
     *
     * @param context      上下文
     * @param key          要获取的key值
     * @param defaultValue 缺省值
     * @return value
     */
    public static long getLong2(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            // AuthPageThrottle depends on this path: with authPageFlagKey never written it gets 2,
            // and if an int was stored there the ClassCastException path also yields 2.
            return PreferenceHelper.getInstance(context).getPreferences().getLong(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("ExceptionShanYanTask", "getLong--Exception__key=" + key + "__defaultValue=" + defaultValue + "__e==" + e.toString());
        }
        return defaultValue;
    }

    /**
     * 将long写入Preference。
     *
     * @param context 上下文
     * @param key     键名
     * @param value   值
     */
    public static void putLong2(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = PreferenceHelper.getInstance(context).getEditor();
            // The value is stored as a long, so reading it back with getInt2 fails the cast and
            // returns that call's default.
            EditorApplyHelper.applyOrCommit(editor.putLong(key, value));
        } catch (Exception e) {
            Logger.logError("ExceptionShanYanTask", "putLong--Exception__key=" + key + "__value=" + value + "__e==" + e.toString());
        }
    }

    /**
     * Finishes an editor's pending changes. It resolves Editor.apply() by reflection once and uses
     * it when present, otherwise it commits synchronously.
     */
    private static class EditorApplyHelper {
        /**
         * Resolved once, when this nested class is first used. Null means apply() was not found,
         * and every write then goes through commit().
         */
        private static final Method applyMethod = findApplyMethod();

        static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply() updates memory at once and writes to disk in the background; the
                    // invoke result is ignored.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when apply() is unavailable or invoking it threw, so each change is still
            // saved. commit() writes synchronously and its boolean result is discarded.
            editor.commit();
        }

        private static Method findApplyMethod() {
            try {
                // getMethod looks up the public no-argument apply(). If the lookup fails, the
                // exception is printed and null is returned.
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
