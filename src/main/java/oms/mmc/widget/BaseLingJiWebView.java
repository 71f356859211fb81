/*
 * A WebView in which every constructor runs the given context through wrapContext before passing
 * it to the superclass. On API 21 and 22 the view is therefore built on a context created from a
 * fresh, empty Configuration; other versions get the caller's context unchanged.
 */
package oms.mmc.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 网页控件
 */
public class BaseLingJiWebView extends WebView {

    public BaseLingJiWebView(Context context) {
        super(wrapContext(context));
    }

    public BaseLingJiWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public BaseLingJiWebView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    /**
     * The super constructor that takes defStyleRes exists only from API 21, so this constructor
     * must not be called on older versions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseLingJiWebView(Context context, AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
        super(wrapContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public BaseLingJiWebView(Context context, AttributeSet attrs,
                             int defStyleAttr, boolean privateBrowsing) {
        super(wrapContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * On API 21-22 the WebView gets a context created from an empty configuration.
     *
     * @param context
     * @return the wrapped context on API 21-22, otherwise the given context
     */
    public static Context wrapContext(Context context) {
        // The range includes LOLLIPOP (21) and excludes M (23), so SDK 22 gets a new configuration
        // context and SDK 23 gets back the same instance.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ?
                context.createConfigurationContext(new Configuration()) :
                context;
    }
}
