/*
 * Static helpers for an Android app. They read configuration values, build identifying strings
 * (app info, user agent, message page address), launch the store, a browser, other apps or share
 * choosers, and show one-off prompt dialogs. Prompt state lives in SharedPreferences under keys
 * that the key getters, the mark and open methods, and the dialog methods all share.
 * getAppProperty consults the static configReader before the bundled app.properties, so
 * setConfigReader must run first to take effect. isFirstStart only means something if
 * recordAppStart runs on every launch. Every showDialog overload ends in the eight-argument
 * Drawable version.
 */
package oms.mmc.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

import oms.mmc.R;
import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.app.WebBrowserActivity;
import oms.mmc.pay.Base64Util;

/**
 * All members are static and the class keeps no state besides configReader and what it writes to
 * SharedPreferences, so any caller in the process can use it without an instance.
 */
public class AppHelper {
    /**
     * Optional process-wide config source, set through setConfigReader; while it is null,
     * getAppProperty reads only the asset file.
     */
    private static ConfigReader configReader;

    /**
     * 设置配置文件读取来源
     */
    public static void setConfigReader(ConfigReader reader) {
        // Passing null turns the reader lookup off again, so later getAppProperty calls read only
        // app.properties.
        configReader = reader;
    }

    /**
     * 读取配置项，优先使用ConfigReader，其次读取assets下的app.properties
     */
    public static String getAppProperty(Context context, String key) {
        // A null, finishing or destroyed Activity context returns the empty string before any
        // lookup, which differs from the null returned when a key is missing.
        if (isActivityGone(context)) return "";
        // The reader's value is used only when it is non-empty; a null or empty answer falls
        // through to the asset file, so a reader cannot blank out a key that the file defines.
        if (configReader != null) {
            String value = configReader.readConfig(context, key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }

        String res = null;
        AssetManager am = context.getAssets();
        Properties pros = new Properties();
        try {
            // The asset file is opened and parsed on every call with no caching; if the file is
            // missing, the IOException is caught below and the method returns null.
            InputStream inStream = am.open("app.properties");
            pros.load(inStream);
            inStream.close();
            res = pros.getProperty(key);
            // A missing or empty property gives null, and a non-empty one is trimmed, so "  abc "
            // becomes "abc" and a value of only spaces becomes "".
            if (res == null || "".equals(res)) {
                return null;
            }
            return res.trim();
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * 生成由应用名称、平台和渠道组成的应用信息
     */
    public static String getAppInfo(Context context, String plat, String channel) {
        // The result is "Android_" + app name, then "_" + plat if plat is non-empty, then "_" +
        // the analytics channel if that is non-empty, then "_" + channel; for example appName
        // "Demo", plat "gp", an empty analytics channel and channel "c1" give
        // "Android_Demo_gp_c1".
        PackageManager pm = context.getPackageManager();
        // getLaunchIntentForPackage returns null for a package with no launcher activity. That
        // case goes to the application label fallback below.
        Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        String appName = null;
        try {
            // Throwing here sends the no-launcher case into the same catch block as a failed
            // activity lookup, so both use the application-label fallback.
            if (launchIntent == null) throw new PackageManager.NameNotFoundException();
            ActivityInfo ai = pm.getActivityInfo(launchIntent.getComponent(), 0);
            appName = (String) ai.loadLabel(pm);
        } catch (PackageManager.NameNotFoundException e) {
            // The launcher activity's label is tried first and the application label second; if
            // both lookups fail, appName stays null and is appended as the text "null".
            e.printStackTrace();
            try {
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
                appName = (String) ai.loadLabel(pm);
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        // This channel comes from AnalyticsHelper and is separate from the channel parameter, so
        // both can appear in the result.
        String channelName = AnalyticsHelper.getChannel(context);
        StringBuilder sb = new StringBuilder();
        sb.append("Android_");
        sb.append(appName);
        if (!StringUtils.isEmpty(plat)) {
            sb.append("_");
            sb.append(plat);
        }
        if (!StringUtils.isEmpty(channelName)) {
            sb.append("_");
            sb.append(channelName);
        }
        sb.append("_");
        // The channel parameter is appended without an emptiness check, so null becomes "null" at
        // the end of the string.
        sb.append(channel);
        return sb.toString();
    }

    /**
     * 记录已评分并跳转到应用市场
     * @param context
     */
    public static void rateApp(Context context) {
        // The rating flag is committed before the store opens, so it is set even when no store app
        // handles the intent, and showPingfenDialog then stops offering the prompt.
        markPingfenDone(context);
        openMarket(context, context.getPackageName());
    }

    public static void openMarket(Context context, String appPkg) {
        // No target package is set, so any app that handles the market scheme may open the page,
        // and a failed launch is ignored without a result.
        Uri uri = Uri.parse("market://details?id=" + appPkg);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context such as the
        // Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    private static void markPingfenDone(Context context) {
        // commit writes synchronously, so the flag is on disk before the store launch that follows
        // in rateApp.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(getPingfenKey(context), true)
                .commit();
    }

    /**
     * 尝试在Google Play中打开本应用的页面
     * @param context
     */
    public static boolean openOwnMarketPage(Context context) {
        return openMarketStore(context, context.getPackageName());
    }

    /**
     * The first attempt is pinned to the Play package; if it throws, getMarketIntent looks for a
     * Play activity that handles the market scheme and the same uri is retried through it. The
     * method returns true only when one of the two starts succeeds.
     */
    public static boolean openMarketStore(Context context, String appPackage) {
        final Uri uri = Uri.parse("market://details?id=" + appPackage);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        intent.setPackage("com.android.vending"); // 这里必须是com.android.vending , 因为通过这个才能识别出是google play
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception anfe) {
            // Any Exception lands here, including the ActivityNotFoundException thrown when the
            // pinned package is not installed.
            DebugLog.logError(anfe.getMessage(), anfe);
            Intent marketIntent = getMarketIntent(context);
            if (marketIntent == null) {
                return false;
            }
            // getMarketIntent returns an intent that carries only a package, so the data and the
            // new-task flag must be added here before it can be started.
            marketIntent.setData(uri);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(marketIntent);
                return true;
            } catch (ActivityNotFoundException activityNotFoundException) {
                DebugLog.logError(activityNotFoundException.getMessage(), activityNotFoundException);
                return false;
            }
        }
    }

    /**
     * 打开Facebook主页，优先使用Facebook客户端，否则用浏览器打开
     * @param context
     */
    public static void openFacebook(Context context) {
        // The flag is committed before anything is launched, so showFacebookDialog stops showing
        // whichever of the two paths below is taken, and even if both fail.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(getFacebookPrefKey(context), true)
                .commit();
        // Opened facebook by App.
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, "com.facebook.katana");
        if (packageInfo != null) {
            // The intent carries only the page URL and no target package, so the system picks the
            // handler; whether the client is installed decides only which analytics label is sent.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("https://www.facebook.com/examplebrand"));
            try {
                context.startActivity(intent);
                // The event is logged only after a successful start, and the return skips the
                // browser fallback and its second event.
                MobclickAgent.onEvent(context, "facebook_open", "客户端");
                return;
            } catch (Exception e) {

            }
        }
        // Reached when the client is not installed or when starting the first intent threw.
        openUrlInBrowser(context, "https://www.facebook.com/examplebrand");
        MobclickAgent.onEvent(context, "facebook_open", "网页");
    }

    /**
     * 获取指定进程的进程名
     */
    public static String getProcessName(int pid) {
        // Reads /proc/<pid>/cmdline and keeps only its first line. A non-empty line is trimmed, an
        // empty line is returned as it is, and the result is null when the file is empty or cannot
        // be read.
        String processName = null;
        BufferedReader br = null;
        try {
            String fPath = "/proc/" + pid + "/cmdline";
            br = new BufferedReader(new FileReader(fPath));
            String in;
            while ((in = br.readLine()) != null) {
                processName = in;
                // String.trim strips every character at or below U+0020, which includes the NUL
                // bytes that end cmdline entries, so "com.app\0" becomes "com.app".
                if (!TextUtils.isEmpty(in))
                    processName = in.trim();
                // The break makes the loop read at most one line.
                break;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // A null reader means the open failed, so there is nothing to close and the null name
            // is returned from inside finally.
            if (br == null) {
                return processName;
            }
            try {
                br.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * 将View绘制成图片并分享
     * @param context
     * @param view
     * @param shareText 分享的内容
     * @return
     */
    public static boolean shareView(Context context, View view, Bitmap.CompressFormat format, int quality,
            Bitmap.Config config, String shareImageTitle, String chooseTitle,
            String shareText) {
        // 创建要被分享的Bitmap
        Bitmap shareBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        // The bitmap above takes the view's laid-out size; before layout that size is 0 and
        // Bitmap.createBitmap throws. The canvas draws straight into that bitmap.
        Canvas canvas = new Canvas(shareBitmap);
        // draw renders the view's current state into the bitmap without attaching or re-laying-out
        // the view.
        view.draw(canvas);
        boolean result = shareBitmap(context, shareBitmap, format, quality, shareImageTitle, chooseTitle, shareText);
        // The bitmap can be recycled here because shareBitmap has already written its pixels to a
        // file; the chooser reads the file, not the bitmap.
        shareBitmap.recycle();
        return result;
    }

    public static boolean saveBitmapAndShare(Context context, Bitmap bitmap, File shareImageFile,
            Bitmap.CompressFormat format, int quality, String shareImageTitle, String chooseTitle,
            String shareText) {
        // Sharing starts only if StringUtils.saveBitmap reports success; otherwise no chooser is
        // shown and false is returned.
        if (StringUtils.saveBitmap(bitmap, shareImageFile, format, quality)) {
            return shareImageFile(context, shareImageFile, shareImageTitle, chooseTitle, shareText);
        }
        return false;
    }

    /**
     * 将图片保存到分享目录后分享
     * @param context
     * @param bitmap
     * @param shareText 分享的内容
     * @return
     */
    public static boolean shareBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality,
            String shareImageTitle, String chooseTitle,
            String shareText) {
        try {
            // Share images go under the app-specific external files directory, which FileProvider
            // can expose through getShareUri on newer platforms.
            File fileDir = context.getExternalFilesDir(null);
            final File f = new File(fileDir, "examplebrand_sdk_share");
            // An existing share folder is emptied first, so after the call it holds only the file
            // written for this share.
            if (!f.exists()) {
                f.mkdirs();
            } else {
                File[] fs = f.listFiles();
                for (File s : fs) {
                    s.delete();
                }
            }

            // A random UUID name gives every share a distinct file and URI.
            final File shareImageFile = new File(f, UUID.randomUUID().toString() + ".png");

            // Any exception while preparing the folder or saving the image is caught below, and
            // the method returns false.
            return saveBitmapAndShare(context, bitmap, shareImageFile, format, quality, shareImageTitle, chooseTitle, shareText);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 获取Google Play的url
     */
    public static String getGooglePlayUrl(Context context) {
        return getGooglePlayUrl(context.getPackageName());
    }

    public static String getGooglePlayUrl(String packageName) {
        // The positional %1$s places the package name into the id query parameter of the fixed
        // store page address.
        return String.format("https://play.google.com/store/apps/details?id=%1$s", packageName);
    }

    /**
     * 获取QQ应用中心的Url
     */
    public static String getQqAppUrl(Context context) {
        return getQqAppUrl(context.getPackageName());
    }

    /**
     * 获取QQ应用中心的Url
     */
    public static String getQqAppUrl(String packageName) {
        // Same pattern as getGooglePlayUrl, with a fixed extra query parameter after the package
        // name.
        return String.format("http://a.app.qq.com/o/simple.jsp?pkgname=%1$s&g_f=991653", packageName);
    }

    /**
     * 获取分享页面的链接
     */
    public static String getShareUrl(Context context) {
        // The string resource must contain a format placeholder for the package name; without one,
        // String.format returns the resource text unchanged.
        return String.format(context.getString(R.string.oms_mmc_gm_shareurl), context.getPackageName());
    }

    /**
     * 生成微信的key，用来保存是否打开了该应用
     */
    public static String getWeixinPrefKey(Context context) {
        // The same key is also used as the name of the SharedPreferences file that followWeixin
        // writes and showWeixinDialog reads.
        return "wei_xin_" + context.getPackageName();
    }

    /**
     * 判断微信的版本是否过低，低于微信群聊不可用
     */
    public static boolean isWeixinVersionOld(Context context) {
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, "com.tencent.mm");
        // When the package is not installed this returns false, so only an installed client can
        // count as old.
        if (packageInfo == null) {
            return false;
        }
        // Strict comparison: versionCode 349 gives true and 350 gives false.
        return packageInfo.versionCode < 350;
    }

    /**
     * 判断是否安装了微信客户端
     */
    public static boolean isWeixinInstalled(Context context) {
        return PackageUtils.getPackageInfo(context, "com.tencent.mm") != null;
    }

    /**
     * 判断是否安装了Google Play
     */
    public static boolean isGooglePlayInstalled(Context context) {
        return PackageUtils.getPackageInfo(context, "com.android.vending") != null;
    }

    /**
     * 判断是否安装了支付宝客户端
     */
    public static boolean isAlipayInstalled(Context context) {
        return PackageUtils.getPackageInfo(context, "com.eg.android.AlipayGphone") != null;
    }

    /** 生成评分的Key */
    public static String getPingfenKey(Context context) {
        // Key in default SharedPreferences, set to true by markPingfenDone and read by
        // showPingfenDialog.
        return "pin_fen_" + context.getPackageName();
    }

    /** 生成Facebook跳转后的Key */
    public static String getFacebookPrefKey(Context context) {
        // Key in default SharedPreferences, set by openFacebook or the dialog's checkbox, and read
        // by showFacebookDialog.
        return "facebook_dialog_" + context.getPackageName();
    }

    /**
     * 获取系统环境信息，0：中国，1：香港及其他，2：台湾，3：英文
     */
    public static int getLocaleRegion(Context c) {
        // Starts at 1, so any locale that matches no branch below counts as 1.
        int result = 1;
        Locale locale = c.getResources().getConfiguration().locale;
        String country = locale.getCountry();
        // Country is checked before language: zh_CN gives 0, zh_TW gives 2, en_US gives 3, fr_FR
        // gives 1, and en_HK gives 1 because the HK branch matches before the English test.
        if ("CN".equals(country)) {
            result = 0;
        } else if ("HK".equals(country)) {
            result = 1;
        } else if ("TW".equals(country)) {
            result = 2;
        } else if ("en".equals(locale.getLanguage())) {
            result = 3;
        }
        return result;
    }

    /**
     * 判断Context是否为空，或Activity是否已结束或销毁
     */
    public static boolean isActivityGone(Context context) {
        // A null context counts as gone.
        if (context == null) return true;
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            if (a.isFinishing()) return true;
            // isDestroyed exists only from API 17, so on older platforms only isFinishing is
            // checked; contexts that are not Activities are never reported as gone.
            if (Build.VERSION.SDK_INT >= 17 && a.isDestroyed()) return true;
        }
        return false;
    }

    /**
     * 识别是否是第一次启动。
     * 依赖AppHelper.recordAppStart记录的启动次数。
     */
    public static boolean isFirstStart(Context context) {
        SharedPreferences mmcPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        int start_count = mmcPrefs.getInt("start_count", 0);
        // True only when the stored count is exactly 1. Because recordAppStart resets the count on
        // a version change, this is also true on the first launch after an upgrade; before any
        // record the count is 0 and this is false.
        return start_count == 1;
    }

    public static void openXzPage(Context context) {
        // Opens the page in the app's own WebBrowserActivity, not in an external browser.
        WebBrowserActivity.start(context, "http://m.examplebrand.example/Xz/index/mot/xz/id/1");
    }

    public static void openIndexList(Context context) {
        WebBrowserActivity.start(context, "http://m.examplebrand.example/Index/indexList");
    }

    public static void openToolsPage(Context context) {
        WebBrowserActivity.start(context, "http://m.examplebrand.example/Tools/index/mot/zb/id/4");
    }

    public static void openFeedbackPage(Context context) {
        // Shows oms.mmc.ad.AdDialog through checkAndShow rather than opening a web page; whether
        // it appears is decided inside that class.
        new oms.mmc.ad.AdDialog(context).checkAndShow();
    }

    public static void openEmotionsPage(Context context) {
        WebBrowserActivity.start(context, "http://m.examplebrand.example/ljms/Html/Emotions/index.html");
    }

    /**
     * 用浏览器打开url
     */
    public static boolean openUrlInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A copy is pinned to the stock browser package so that the original intent stays
        // unpinned; the fallback below must query all handlers, not just one package.
        Intent i = new Intent(intent);
        try {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage("com.android.browser");
            context.startActivity(i);
            return true;
        } catch (Exception e) {
            DebugLog.logError(e.getMessage(), e);
            try {
                PackageManager packageManager = context.getPackageManager();
                // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones
                // an implicit startActivity can reach. The first entry in the PackageManager's
                // order is pinned, and false is returned if nothing handles the URL.
                List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                if (list != null && list.size() > 0) {
                    String packageName = list.get(0).activityInfo.packageName;
                    intent.setPackage(packageName);
                    context.startActivity(intent);
                    return true;
                } else {
                    DebugLog.logWarn("list 为空!");
                    return false;
                }
            } catch (Exception ex) {
                DebugLog.logError(ex.getMessage(), ex);
                return false;
            }

        }
    }

    /**
     * Lists every activity that can view the URL and pins the intent to one in preferredPackages
     * if any matches; otherwise it uses the first handler. Returns false when no handler exists or
     * launching throws.
     */
    public static boolean openUrlInPreferredApp(Context context, String[] preferredPackages, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null && list.size() > 0) {
                Iterator<ResolveInfo> itr = list.iterator();
                boolean contains = false;
                while (itr.hasNext()) {
                    ResolveInfo r = itr.next();
                    String packageName = r.activityInfo.packageName;
                    // The inner break leaves only the preferred-list loop, so the scan keeps going
                    // and the last matching handler in list order wins: with handlers [A, B, C]
                    // and preferred [C, A], A is pinned first and then replaced by C.
                    for (int i = 0; i < preferredPackages.length; i++) {
                        if (packageName.equals(preferredPackages[i])) {
                            intent.setPackage(r.activityInfo.packageName);
                            contains = true;
                            break;
                        }
                    }
                }
                // With no preferred match, the first handler is pinned, the same choice as the
                // fallback in openUrlInBrowser.
                if (!contains) {
                    String packageName = list.get(0).activityInfo.packageName;
                    intent.setPackage(packageName);
                }
                context.startActivity(intent);
                return true;
            } else {
                DebugLog.logWarn("list 为空!");
                return false;
            }
        } catch (Exception ex) {
            DebugLog.logError(ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * 分享文本信息到其它应用.
     *
     * @param context
     * @param subject 分享的主题。
     * @param title 分享时候的对话框标题。
     * @param shareText 需要分享的文本内容.
     */
    public static boolean shareText(Context context, String subject, String title, String shareText) {
        // The same text goes into EXTRA_TEXT, "Kdescription" and "sms_body", so receivers that
        // read any one of those extras get it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        //邮件主题
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // 分享的内容
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // 分享的内容
        intent.putExtra("Kdescription", shareText);
        // 带短信的分享内容
        intent.putExtra("sms_body", shareText);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // createChooser always shows the picker, even when a default share target exists; a
            // failed start shows a toast and returns false.
            context.startActivity(Intent.createChooser(intent, title));
            return true;
        } catch (Exception e) {
            DebugLog.logError("MMPublicUtil", "没有找到可分享的应用", e);
            Toast.makeText(context, R.string.oms_mmc_share_nofound,
                    Toast.LENGTH_LONG)
                    .show();
            return false;
        }
    }

    public static boolean shareImage(Context context, String imagePath, String subject, String title, String shareText) {
        return shareImageFile(context, new File(imagePath), subject, title, shareText);
    }

    /**
     * 分享张图片文件到其他应用.
     * @param context
     * @param file 分享的图片文件
     * @param subject 分享的主题
     * @param title 分享时候的对话框标题。
     * @param shareText 分享的文本内容.
     */
    public static boolean shareImageFile(Context context, File file, String subject, String title, String shareText) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // getShareUri gives a content URI from API 24 and a file URI below that, matching the
        // permission flag added next.
        Uri uri = getShareUri(context, file);
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        if (Build.VERSION.SDK_INT >= 24) {
            // Content URIs need a read grant for the receiving app; file URIs, used only below API
            // 24, need no grant.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        sendIntent.setType("image/*");
        // 如果是分享到email的话邮件主题
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // 分享的内容
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        // 分享的内容
        sendIntent.putExtra("Kdescription", shareText);
        // 带短信的分享内容
        sendIntent.putExtra("sms_body", shareText);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(Intent.createChooser(
                    sendIntent, title));
            return true;
        } catch (Exception e) {
            DebugLog.logError("MMPublicUtil", "没有找到可分享的应用", e);
            Toast.makeText(context,
                    R.string.oms_mmc_share_nofound,
                    Toast.LENGTH_LONG)
                    .show();
            return false;
        }
    }

    /**
     * 判断是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        // The process name from /proc is compared with the package name; secondary processes are
        // named "package:suffix", so they fail the equality check, and an unreadable name also
        // gives false.
        String processName = AppHelper.getProcessName(android.os.Process.myPid());
        if (!TextUtils.isEmpty(processName) && processName.equals(packageName)) {
            return true;
        }
        return false;
    }

    /**
     * getDeviceId needs phone-state permission; any exception it throws, including
     * SecurityException, is swallowed and imei stays null, leaving that field empty.
     */
    @SuppressLint("MissingPermission")
    public static String buildMessageUrl(Context activity, String productId, String talvavanSign, String mid,
            String channel) {
        StringBuilder info = new StringBuilder();
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        String versionName = null;
        String imei = null;
        PackageInfo packageInfo;
        try {
            // A failed package lookup leaves packageInfo null, and the version field below is then
            // left empty.
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
            packageInfo = null;
        }
        try {
            imei = tm.getDeviceId();
        } catch (Exception e) {
        }
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;

        if (productId != null) {
            // Worked example: productId "p1", model "M", versionName "1.0", osVersion "9",
            // talvavanSign null, imei null and mid "m" join to "p1#M#1.0#9###m".
            info.append(productId);
        }
        // Fields are joined with "#" in a fixed order: productId, model, versionName, osVersion,
        // talvavanSign, imei, mid. Empty fields keep their separators, so positions stay stable for
        // the server.
        info.append("#");
        if (!StringUtils.isEmpty(model)) {
            info.append(model);
        }
        info.append("#");
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
            // versionName itself may be null, in which case StringBuilder appends the text "null".
            info.append(versionName);
        }
        info.append("#");
        if (!StringUtils.isEmpty(osVersion)) {
            info.append(osVersion);
        }
        info.append("#");
        if (talvavanSign != null) {
            info.append(talvavanSign);
        }
        info.append("#");
        if (!StringUtils.isEmpty(imei)) {
            info.append(imei);
        }
        info.append("#");
        if (mid != null) {
            info.append(mid);
        }
        // A null or empty channel becomes "other" in the path segment.
        if (StringUtils.isEmpty(channel)) {
            channel = "other";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("http://m.examplebrand.example/");
        sb.append("Index/message");
        sb.append("/channel/").append(channel);
        sb.append("/mid/");
        String q = null;
        try {
            // The joined info is Base64-encoded from its UTF-8 bytes; the platform-default
            // fallback is used only if that charset name is refused.
            q = Base64Util.encode(info.toString().getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            q = Base64Util.encode(info.toString().getBytes());
            e.printStackTrace();
        }
        // Replacing '+' with '-' and '/' with '_' gives the URL-safe Base64 alphabet, so a '/'
        // cannot split the encoded text into extra path segments; '=' padding is kept.
        q = q.replace('+', '-');
        q = q.replace('/', '_');
        sb.append(q);
        // The encoded info sits between the fixed "/mid/" segment and a fixed theme suffix.
        sb.append("/theme/common/OPEN_SUCCESS");
        return sb.toString();
    }

    public static void openBaziPage(Context context) {
        WebBrowserActivity.start(context, "http://m.examplebrand.example/Bazi/zonghe");
    }

    public static void openBaziPageWithIntent(Context context, Intent intent) {
        // Same page as openBaziPage; the caller's intent goes to
        // WebBrowserActivity.startWithIntent together with the address.
        WebBrowserActivity.startWithIntent(context, "http://m.examplebrand.example/Bazi/zonghe", intent);
    }

    public static void openHome(Context context) {
        WebBrowserActivity.start(context, "http://m.examplebrand.example/");
    }

    public static void openHomeWithIntent(Context context, Intent intent) {
        WebBrowserActivity.startWithIntent(context, "http://m.examplebrand.example/", intent);
    }

    public static void openShop(Context context, String platform) {
        // platform is appended after "android_" as the channel query value without encoding.
        WebBrowserActivity.start(context, "http://m.examplebrand.example/Shop?channel=android_" + platform);
    }

    public static void openShopWithIntent(Context context, Intent intent, String platform) {
        WebBrowserActivity.startWithIntent(context, "http://m.examplebrand.example/Shop?channel=android_" + platform, intent);
    }

    /** 打开网页 */
    public static void openPage(Context context, String url) {
        // The url argument is not opened directly: it becomes the last (mid) field of the encoded
        // info inside buildMessageUrl's fixed address, with productId and talvavanSign left empty.
        WebBrowserActivity.start(context, buildMessageUrl(context, null, null, url, AnalyticsHelper.getChannel(context)));
    }

    public static void openPageWithIntent(Context context, String url, Intent intent) {
        WebBrowserActivity.startWithIntent(context,
                buildMessageUrl(context, null, null, url, AnalyticsHelper.getChannel(context)), intent);
    }

    public static void openPageWithParams(Context context, String url, String params) {
        // Here params takes the channel position of buildMessageUrl, so an empty params shows up
        // as "other".
        WebBrowserActivity.start(context, buildMessageUrl(context, null, null, url, params));
    }

    public static void openMessagePage(Context context, String productId, String talvavanSign, String mid) {
        // Unlike openPage, all three identifying fields come from the caller and the channel comes
        // from AnalyticsHelper.
        WebBrowserActivity.start(context, buildMessageUrl(context, productId, talvavanSign, mid,
                AnalyticsHelper.getChannel(context)));
    }

    public static Uri getShareUri(Context context, File file) {
        // The authority is the package name plus a fixed suffix and must match a FileProvider
        // declared in the manifest; otherwise getUriForFile throws IllegalArgumentException.
        return getFileUri(context, context.getPackageName() + ".mmc.sdk.share.provider", file);
    }

    public static Uri getFileUri(Context context, String authority, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24, FileProvider maps the file to a content URI; the file must lie under
            // one of the provider's configured paths, or the call throws.
            return FileProvider.getUriForFile(context, authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest whole number:
        // 3 dp at density 1.5 is 4.5 + 0.5, which gives 5.
        return (int) (dp * scale + 0.5f);
    }

    /** px转dp */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as dpToPx in the other direction: 100 px at density 3.0 is 33.33 + 0.5,
        // which gives 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /** 打开微信，showToast是当打不开的时候要不要显示Toast */
    public static boolean openWeixin(final Context context, String url, boolean showToast) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Pinned to the com.tencent.mm package, so a missing app throws
            // ActivityNotFoundException into the catch; the toast is shown only when showToast is
            // true.
            intent.setPackage("com.tencent.mm");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            if (showToast) {
                Toast.makeText(context, context.getString(R.string.oms_mmc_notfoundweixin), Toast.LENGTH_LONG).show();
            }
            DebugLog.logError(e.getMessage(), e);
            return false;
        }

    }

    /** 关注微信 */
    public static boolean followWeixin(final Context context) {
        // The flag is committed to the file named by the key before the app opens, so
        // showWeixinDialog stops even if the launch then fails.
        context.getSharedPreferences(getWeixinPrefKey(context), Context.MODE_PRIVATE).edit()
                .putBoolean(getWeixinPrefKey(context), true).commit();
        return openWeixin(context, "http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID", true);
    }

    /**
     * 关注微信
     * @param activity
     */
    public static boolean showWeixinDialog(final Activity activity, Drawable icon,
            final OnClickListener listener) {
        String prefKey = getWeixinPrefKey(activity);
        // The file and the key inside it are the same string, matching what followWeixin writes.
        SharedPreferences sp = activity.getSharedPreferences(getWeixinPrefKey(activity), Context.MODE_PRIVATE);
        boolean already = sp.getBoolean(prefKey, false);
        if (already)
            return false;

        // Together with the flag check, the dialog appears only when the client is installed, has
        // versionCode below 350, and has not been followed yet; the method returns true only when
        // the dialog is shown.
        if (!AppHelper.isWeixinVersionOld(activity)) {
            return false;
        }
        String title = activity.getString(R.string.oms_mmc_tips);
        String msg = activity.getString(R.string.oms_mmc_gm_weixin_dialogtext);
        String positive = activity.getString(R.string.oms_mmc_confirm);
        String negative = activity.getString(R.string.oms_mmc_quit);
        DialogCallback callback = new DialogCallback() {

            @Override
            public void onPositive(DialogInterface dialog, boolean showMsg) {
                followWeixin(activity);
                if (listener != null)
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }

            @Override
            public void onNegative(DialogInterface dialog, boolean showMsg) {
                // Without a listener, the negative button finishes the hosting Activity; with one,
                // the listener decides.
                if (listener != null)
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                else
                    activity.finish();
            }
        };
        // showMsg false means a plain message with no checkbox, so both callbacks always receive
        // false.
        AppHelper.showDialog(activity, icon, title, msg, positive, negative, callback, false);
        return true;
    }

    /**
     * 关注微信
     * @param activity
     */
    public static boolean showWeixinDialog(Activity activity, int iconRes, OnClickListener listener) {
        Drawable icon = null;
        // -1 means no icon; any other value is loaded as a drawable resource, so 0 would throw
        // Resources.NotFoundException.
        if (iconRes != -1)
            icon = activity.getResources().getDrawable(iconRes);
        return showWeixinDialog(activity, icon, listener);
    }

    /**
     * 关注微信
     * @param activity
     */
    public static boolean showWeixinDialog(Activity activity, int iconRes) {
        return showWeixinDialog(activity, iconRes, null);
    }

    /**
     * 显示评分对话框，每天最多一次
     */
    public static boolean showPingfenDialog(final Activity activity, Drawable icon,
            final OnClickListener listener) {
        String prefKey = getPingfenKey(activity);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean already = sp.getBoolean(prefKey, false);
        // Once rateApp has set this key, the dialog never shows again.
        if (already)
            return false;

        long pingfenLast = sp.getLong("pingfen_last", 0);
        Calendar today = Calendar.getInstance();
        // A stored 0 means the dialog was never shown, so the same-day check is skipped.
        if (pingfenLast != 0) {
            Calendar last = Calendar.getInstance();
            last.clear();
            last.setTimeInMillis(pingfenLast);
            // Calendar dates in the default time zone are compared, not a 24-hour gap: shown at
            // 23:50, it can show again at 00:10 the next day.
            if (today.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                    && today.get(Calendar.MONTH) == last.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) == last.get(Calendar.DAY_OF_MONTH)) {
                return false;
            }
        }

        sp.getInt("pingfen_times", 0);

        String title = activity.getString(R.string.oms_mmc_tips);
        String msg = activity.getString(R.string.oms_mmc_gm_pinfen_dialogtext);
        String positive = activity.getString(R.string.oms_mmc_confirm);
        String negative = activity.getString(R.string.oms_mmc_quit);
        DialogCallback callback = new DialogCallback() {

            @Override
            public void onPositive(DialogInterface dialog, boolean showMsg) {
                // rateApp sets the permanent flag and opens the store for this package.
                AppHelper.rateApp(activity);
                if (listener != null)
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }

            @Override
            public void onNegative(DialogInterface dialog, boolean showMsg) {
                if (listener != null)
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                else
                    activity.finish();
            }
        };
        // show returns at once, so the timestamp below is saved while the dialog is still visible,
        // whichever button is pressed later.
        AppHelper.showDialog(activity, icon, title, msg, positive, negative, callback, false);

        // 保存时间
        SharedPreferences.Editor ed = sp.edit();
        // Saving the time after every showing, including declines, is what limits the prompt to
        // once per calendar day.
        ed.putLong("pingfen_last", today.getTimeInMillis());
        ed.commit();
        return true;
    }

    /**
     * 显示评分对话框
     */
    public static boolean showPingfenDialog(Activity activity, int iconRes, OnClickListener listener) {
        Drawable icon = null;
        if (iconRes != -1)
            icon = activity.getResources().getDrawable(iconRes);
        return showPingfenDialog(activity, icon, listener);
    }

    /**
     * 显示评分对话框
     */
    public static boolean showPingfenDialog(Activity activity, int iconRes) {
        return showPingfenDialog(activity, iconRes, null);
    }

    /**
     * 打开Facebook对话框，在随机的显示次数后才弹出
     */
    public static boolean showFacebookDialog(final Activity activity, Drawable icon,
            final OnClickListener listener) {
        String prefKey = getFacebookPrefKey(activity);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean already = sp.getBoolean(prefKey, false);
        if (already) {
            return false;
        }
        // -1 marks a threshold not chosen yet; RandomUtil.nextInt(3) + 1 is drawn once and stored,
        // so later calls reuse the same threshold.
        int randomCount = sp.getInt("facebook_random_times", -1);
        if (randomCount == -1) {
            randomCount = RandomUtil.nextInt(3) + 1;
            sp.edit().putInt("facebook_random_times", randomCount).commit();
        }
        int time = sp.getInt("facebook_show_times", 0);
        // The counter is increased and committed on every call before the check: with a stored
        // threshold of 3, calls 1 and 2 return false and call 3 onward shows the dialog until the
        // flag is set.
        time++;
        sp.edit().putInt("facebook_show_times", time).commit();
        if (time < randomCount) {
            return false;
        }

        String title = activity.getString(R.string.oms_mmc_tips);
        String msg = activity.getString(R.string.oms_mmc_facebook_dialogtext);
        String positive = activity.getString(R.string.oms_mmc_confirm);
        String negative = activity.getString(R.string.oms_mmc_quit);
        DialogCallback callback = new DialogCallback() {

            @Override
            public void onPositive(DialogInterface dialog, boolean showMsg) {
                AppHelper.openFacebook(activity);
                if (listener != null)
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }

            @Override
            public void onNegative(DialogInterface dialog, boolean showMsg) {
                if (listener != null)
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                else
                    activity.finish();

                // Checking the box and declining sets the same permanent flag that openFacebook
                // sets on the positive path.
                if (showMsg) {
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
                    SharedPreferences.Editor ed = sp.edit();
                    String prefKey = getFacebookPrefKey(activity);
                    ed.putBoolean(prefKey, true);
                    ed.commit();
                }
            }
        };
        // showMsg true selects the custom layout with the checkbox, whose state reaches the
        // callbacks.
        AppHelper.showDialog(activity, icon, title, msg, positive, negative, callback, true);
        return true;
    }

    /**
     * 打开Facebook对话框
     */
    public static boolean showFacebookDialog(Activity activity, int iconRes, OnClickListener listener) {
        Drawable icon = null;
        if (iconRes != -1)
            icon = activity.getResources().getDrawable(iconRes);
        return showFacebookDialog(activity, icon, listener);
    }

    public static void showDialog(final Context context, int iconRes, String title, String msg,
            DialogCallback callback, boolean showMsg) {
        // This overload fills in the default confirm and cancel labels and hands the icon id to
        // the next overload.
        String positive = context.getString(R.string.oms_mmc_confirm);
        String negative = context.getString(R.string.oms_mmc_cancel);
        showDialog(context, iconRes, title, msg, positive, negative, callback, showMsg);
    }

    public static void showDialog(final Context context, int iconRes, String title, String msg,
            String positive, String negative, DialogCallback callback, boolean showMsg) {
        Drawable icon = null;
        // As in the dialog helpers, -1 means no icon and any other id is loaded as a resource.
        if (iconRes != -1)
            icon = context.getResources().getDrawable(iconRes);
        showDialog(context, icon, title, msg, positive, negative, callback, showMsg);
    }

    public static void showDialog(Context context, Drawable icon, String title, String msg, DialogCallback callback,
            boolean showMsg) {
        // Same defaults as the icon-id overload, for callers that already hold a Drawable.
        String positive = context.getString(R.string.oms_mmc_confirm);
        String negative = context.getString(R.string.oms_mmc_cancel);

        showDialog(context, icon, title, msg, positive, negative, callback, showMsg);
    }

    /** 对话框按钮回调 */
    public interface DialogCallback {
        /**
         * showMsg carries the checkbox state at click time; it is false whenever no checkbox was
         * shown.
         */
        void onPositive(DialogInterface dialog, boolean showMsg);

        void onNegative(DialogInterface dialog, boolean showMsg);
    }

    public static void showDialog(Context context, Drawable icon, String title, String msg, String positive,
            String negative, final DialogCallback callback,
            boolean showMsg) {
        CheckBox box = null;
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(title);
        if (icon != null) {
            b.setIcon(icon);
        }

        if (showMsg) {
            // The inflated layout must contain dialog_message_text and dialog_checkbox, because
            // both are looked up and used without null checks.
            View viewgroup = LayoutInflater.from(context).inflate(R.layout.oms_mmc_back_dialog,
                    null);
            TextView message = (TextView) viewgroup.findViewById(R.id.dialog_message_text);
            box = (CheckBox) viewgroup.findViewById(R.id.dialog_checkbox);
            message.setText(msg);
            b.setView(viewgroup);
        } else {
            b.setMessage(msg);
        }

        // The final copy lets the anonymous listener capture the checkbox, which is null when
        // showMsg is false.
        final CheckBox finalBox = box;
        OnClickListener listener = new OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // With a null callback the buttons only dismiss the dialog, which AlertDialog does
                // after any button click.
                if (callback != null) {
                    boolean checked = false;
                    if (finalBox != null) {
                        checked = finalBox.isChecked();
                    }
                    // Only the two buttons are routed; cancelling with back or by touching outside
                    // calls neither callback.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        callback.onPositive(dialog, checked);
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        callback.onNegative(dialog, checked);
                    }
                }
            }
        };

        b.setPositiveButton(positive, listener);
        b.setNegativeButton(negative, listener);
        AlertDialog dialog = b.create();
        dialog.show();
    }

    /** 记录启动次数和启动版本 */
    public static void recordAppStart(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // start_code holds the version of the last recorded start, 0 before the first one.
        int startCode = sp.getInt("start_code", 0); // 0or versionCode
        int startCount = sp.getInt("start_count", 0); // 0or count
        int versionCode = PackageUtils.getVersionCode(context);
        // Example: the first run of version 5 gives count 1 and the second gives 2; after an
        // upgrade to 6 the stored code 5 differs, so the count resets to 1.
        if (startCode == 0 || startCode == versionCode) {
            startCount += 1;
        } else {
            startCount = 1;
        }
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("start_count", startCount);
        // The current version is always stored, so the next start compares against it.
        ed.putInt("start_code", versionCode);
        ed.commit();
    }

    public static String appendUserAgent(WebView webView, String plat, String v) {
        // The WebView's current string is read, so each call appends again: two calls add the
        // suffix twice.
        String ua = webView.getSettings().getUserAgentString();
        StringBuffer sb = new StringBuffer();
        sb.append(ua);
        sb.append(" examplebrand ");
        // The result is the old user agent, a fixed marker word between spaces, then "plat/v", for
        // example ending in "android/2.1".
        sb.append(plat + "/" + v);
        String u = sb.toString();
        webView.getSettings().setUserAgentString(u);
        return u;
    }

    public static String buildUserAgent(Context context, String plat, boolean isGlobal, String productId, String v,
            String netvar) {
        // "gm" is used for the global build and "cn" otherwise.
        String oneLetterKey = "cn";
        if (isGlobal) {
            oneLetterKey = "gm";
        }
        int region = getLocaleRegion(context);
        // lang is "0" only for a non-global build whose locale region is 0; a global build always
        // gives "1".
        String lang = region == 0 ? "0" : "1";
        if (isGlobal) {
            lang = "1";
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append("examplebrand ").append(plat).append(" ");
        buffer.append(oneLetterKey).append("/").append(v);
        // Example: plat "a", non-global, productId "p9", v "3", no netvar and a CN locale give the
        // marker word followed by " a cn/3 {p/p9}{lang/0}{zxcs_method/100}".
        if (!TextUtils.isEmpty(productId)) {
            buffer.append(" ").append("{p/").append(productId).append("}");
            buffer.append("{lang/").append(lang).append("}");
        } else {
            buffer.append(" ").append("{lang/").append(lang).append("}");
        }
        // Only whether netvar is empty matters; its content never reaches the string.
        if (!TextUtils.isEmpty(netvar)) {
            buffer.append("{nw/100}");
        }
        buffer.append("{zxcs_method/100}");
        return buffer.toString();
    }

    public static String buildUserAgent(Context context, String plat, boolean isGlobal, String productId, String v) {
        return buildUserAgent(context, plat, isGlobal, productId, v, null);
    }

    public static String buildUserAgent(Context context, String plat, boolean isGlobal, String productId) {
        // The version comes from PackageUtils.getVersionName, so callers of this overload do not
        // pass one.
        String v = PackageUtils.getVersionName(context);
        return buildUserAgent(context, plat, isGlobal, productId, v);
    }

    public static boolean saveBitmapToGallery(Context context, Bitmap bm, String imageName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
        values.put(MediaStore.Images.Media.DESCRIPTION, imageName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A new row is inserted into shared external images first, and its returned URI is the
        // target of the JPEG write.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes the stream before returning; an exception from opening or
        // writing is caught and returns false.
        try (OutputStream outStream = context.getContentResolver().openOutputStream(uri)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Skips null entries and keeps closing the rest after an IOException, printing each stack
     * trace.
     */
    public static void closeAllLogging(Closeable... closeables) {
        if (closeables == null)
            return;
        for (Closeable cl : closeables) {
            if (cl != null) {
                try {
                    cl.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same loop as closeAllLogging, but IOExceptions are dropped without output.
     */
    public static void closeAll(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable cl : closeables) {
            if (cl != null) {
                try {
                    cl.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static String getMetaData(Context context, String key) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Only String and Integer values are returned, so a numeric manifest value 123 becomes
            // "123"; other types give null, and a missing metaData bundle throws into the catch,
            // which also gives null.
            Object value = appInfo.metaData.get(key);
            if (value instanceof String) {
                return (String) value;
            } else if (value instanceof Integer) {
                return String.valueOf(value);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static Bundle getReceiverMetaData(Context context, Class<?> cls) {
        // Builds the component for the given receiver class in this package; an undeclared
        // receiver leads to a null result.
        ComponentName cn = new ComponentName(context, cls);
        ActivityInfo info = null;
        try {
            info = context.getPackageManager()
                    .getReceiverInfo(cn, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Null when the lookup failed or the receiver declares no meta-data.
        return info != null ? info.metaData : null;
    }

    public static android.text.SpannableStringBuilder appendWithSpans(
            android.text.SpannableStringBuilder builder,
            CharSequence text,
            Object... what) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the spans.
        return appendWithSpans(builder, text, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, what);
    }

    public static android.text.SpannableStringBuilder appendWithSpans(
            android.text.SpannableStringBuilder builder,
            CharSequence text,
            int flags,
            Object... what) {
        // Each span covers only the newly appended text: with "ab" already present, appending "cd"
        // sets every object in what on 2..4 with the same flags.
        final int s = builder.length();
        builder.append(text);
        for (Object o : what) builder.setSpan(o, s, builder.length(), flags);
        return builder;
    }

    public static Intent getMarketIntent(Context context) {
        final PackageManager packageMgr = context.getPackageManager();
        Uri uri = Uri.parse("market://details?id=");
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // Queries every activity that handles the market scheme and returns a bare intent
            // pinned to the Play package if Play is among them; the caller must set data and
            // flags.
            List<ResolveInfo> list = packageMgr.queryIntentActivities(intent, 0);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ResolveInfo info = list.get(i);
                    if ("com.android.vending".equals(info.activityInfo.packageName)) {
                        Intent marketIntent = new Intent();
                        marketIntent.setPackage(info.activityInfo.packageName);
                        return marketIntent;
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.logError("", e);
        }
        // Null when Play does not handle the scheme or the query threw.
        return null;
    }

    public static boolean consumeRecoverFlag(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isNeedRecover = sharedPreferences.getBoolean("isNeedRecover", false);
        // The flag is cleared as it is read, so a true result comes back at most once per time
        // something sets it.
        if (isNeedRecover) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isNeedRecover", false);
            editor.commit();
        }
        return isNeedRecover;
    }

    /** 配置读取来源 */
    public interface ConfigReader {
        /**
         * Return null or an empty string to let getAppProperty fall back to app.properties.
         */
        String readConfig(Context context, String key);
    }

    /**
     * 读取清单 application 下的 meta-data 字符串；没有时为 null。
     */
    public static String getReceiverMetaData(Context context, String key) {
        // Unlike the overload taking a Class, this reads application-level meta-data by key.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData == null || !info.metaData.containsKey(key)) {
                return null;
            }
            // String.valueOf turns any stored type into text, so an Integer 5 gives "5" and a
            // Boolean gives "true".
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 海外版（Google 商店）类型：app.properties 的 GM_TYPE，非海外版为 0。
     */
    public static int getGmType(Context context) {
        try {
            // getAppProperty can return null or "", which throw here and give 0, as any
            // non-numeric value does; "2" gives 2.
            return Integer.parseInt(getAppProperty(context, "GM_TYPE").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isActivityDestroyed(Context context) {
        // Same check as isActivityGone: null, finishing or destroyed.
        return isActivityGone(context);
    }

    public static boolean isActivityFinishing(Context context) {
        // Also delegates to isActivityGone, so it reports destroyed Activities too, not only
        // finishing ones.
        return isActivityGone(context);
    }

    /** The activity is null, finishing or destroyed. */
    /** dp to pixels on the context's display, rounded. */
    public static int dp2px(Context context, float dp) {
        // Math.round rounds differently from dpToPx for negative results: -4.6 px becomes -5 here
        // but -4 there, since the cast truncates -4.1 toward zero.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isActivityFinishing(Activity activity) {
        // The Activity overload wins over the Context one for Activity arguments, but both run the
        // same check.
        return isActivityGone(activity);
    }

    public static int dipToPx(Context context, float dp) {
        // Plain alias for dpToPx with its +0.5 truncating rounding.
        return dpToPx(context, dp);
    }

}
