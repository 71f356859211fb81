/*
 * A WebView whose every constructor passes the given Context through wrapContext first. On Android
 * 5.0 and 5.1, the WebView is built on a configuration context made from a fresh Configuration. On
 * other versions, the original Context is used unchanged.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(wrapContext(context));
    }

    // Android 5.0/5.1 上改用以新 Configuration 创建的 Context
    public static Context wrapContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Configuration configuration = new Configuration();
            // The incoming Context is replaced only inside this version range; it is returned
            // untouched on all other versions.
            context = context.createConfigurationContext(configuration);
        }
        return context;
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(wrapContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * The four-argument WebView constructor with defStyleRes exists from API 21, which this
     * annotation marks for lint.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(wrapContext(context), attrs, defStyleAttr, defStyleRes);
    }

}
