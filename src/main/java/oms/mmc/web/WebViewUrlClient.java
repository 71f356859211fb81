/*
 * Decides for each URL whether the WebView loads it or the app sends it elsewhere.
 * shouldOverrideUrlLoading delegates to handleUrl. That method checks, in order, for WeChat links,
 * .apk downloads, wtai phone links, non-http schemes and Google Play links, and anything else
 * loads in the WebView. A true result stops the WebView from loading the URL.
 */
package oms.mmc.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import oms.mmc.util.PackageUtils;
import oms.mmc.util.AppHelper;
import oms.mmc.util.DebugLog;

/**
 * WebViewUrlClient 【webView 内部跳转基础类】
 * <p>
 * 设置webView中内部 url 跳转
 */
public class WebViewUrlClient extends WebViewClient {
    public static final String TAG = WebViewUrlClient.class.getSimpleName();
    private Context context;

    public WebViewUrlClient(Context context) {
        this.context = context;
    }

    public boolean handleUrl(WebView view, String url) {
        if (DebugLog.DEBUG) {
            String message = "shouldOverrideUrlLoading \u5730\u5740 -------------> " + url;
        }
        // The result starts as true, and a branch sets it to false when it can't handle the URL,
        // so the WebView loads the page instead.
        boolean overrideResult = true;
        if (url.startsWith("http://weixin.qq.com/r/")) {// 判断是否是微信链接
            if (!AppHelper.openWeixin(context, url, false)) {
                overrideResult = false;
            }
        }else if (url.endsWith(".apk")) {
            if (!AppHelper.openUrlInBrowser(context, url)) {
                overrideResult = false;
            }
        } else if (url.startsWith("wtai:")) {// 拨打电话
            String phoneUrl = url.replace("wtai://wp/mc;", "tel:");
            Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse(phoneUrl));
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(sendIntent);
                overrideResult = true;
            } catch (Exception e) {
                overrideResult = false;
            }
        } else if (!url.startsWith("http")) {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            sendIntent.setData(Uri.parse(url));
            sendIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(sendIntent);
            } catch (Exception e) {
                overrideResult = false;
            }
        } else if (url.contains("https://play.google.com") && url.contains("id=")) {
            // Takes the value after the first "id=", up to the next query parameter.
            String packageName = url.split("id=")[1].split("&")[0];
            // 未安装时打开应用市场
            if (PackageUtils.getPackageInfo(context, packageName) == null) {
                // The store opens only when the package is missing. If it is installed, nothing
                // opens, yet the result stays true, so the WebView doesn't load the Play page.
                AppHelper.openMarketStore(context, packageName);
            }
        } else {
            // Every other http or https URL loads inside the WebView.
            overrideResult = false;
        }
        return overrideResult;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, url);
    }
}
