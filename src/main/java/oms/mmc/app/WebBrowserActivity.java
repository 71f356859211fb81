/*
 * Hosts a WebBrowserFragment for a URL passed in WebIntentParams. The static start methods all
 * lead into startWithParams, which packs the params into the intent. onCreate reads them back,
 * finishes when they or their URL are missing, hides the ad and bottom bar, and shows the
 * fragment. Top-bar callbacks set the title, a hidden refresh button and a left button that closes
 * the page, while back presses and activity results go to the fragment first. getPayClass picks a
 * payment activity from the params' pay version.
 */
package oms.mmc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvavan.pay.PayActivity;

import oms.mmc.R;
import oms.mmc.util.AppHelper;
import oms.mmc.util.DebugLog;
import oms.mmc.app.bar.BarAwareFragment;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.PayClassProvider;
import oms.mmc.widget.MMCTopBarView;

/**
 * 封装webView
 */
public class WebBrowserActivity extends BaseMMCFragmentActivity implements PayClassProvider {
    public final static String TAG = MMCPayActivity.class.getSimpleName();
    protected WebBrowserFragment fragment;
    protected String title;
    protected int payType;

    /**
     * Probes for the class by name first; returns null when com.talvavan.pay.PayActivity is absent
     * at runtime.
     */
    private Class getPayActivityClass() {
        try {
            Class.forName("com.talvavan.pay.PayActivity");
            return PayActivity.class;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does nothing for an empty URL. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when starting an activity from outside an activity. If the start throws,
     * the URL opens in an external browser instead.
     */
    public static void startWithParams(Context context, WebIntentParams params) {
        if (!TextUtils.isEmpty(params.getUrl())) {
            Intent intent = new Intent(context, WebBrowserActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The key must match the one onCreate reads, or the activity finishes at once.
            intent.putExtra("com_velviria_web_intent_params", params);

            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLog.warnTrace("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.WebBrowserActivity\" />", e);
                AppHelper.openUrlInBrowser(context, params.getUrl());
            }
        }
    }

    public static void startWithUrl(Context context, String url, String appSpell, String title) {
        WebIntentParams intentParams = new WebIntentParams();
        intentParams.setUrl(url);
        intentParams.setTitle(title);
        intentParams.setAppSpell(appSpell);
        startWithParams(context, intentParams);
    }

    /**
     * 不推荐使用
     */
    @Deprecated
    public static void startWithIntent(Context context, String url, Intent intent) {
        // Starts with only the URL, leaving title and appSpell null.
        WebBrowserActivity.startWithUrl(context, url, null, null);
    }

    public static void startWithTitle(Context context, String url, String title) {
        // The title is passed in the title slot and the appSpell slot gets an empty string, so the
        // given title is shown as the page title.
        WebBrowserActivity.startWithUrl(context, url, "", title);
    }

    /**
     * 不推荐使用
     */
    @Deprecated
    public static void start(Context context, String url) {
        // An empty title leaves the top text unchanged, because onTopTextViewReady only sets
        // non-empty titles.
        WebBrowserActivity.startWithTitle(context, url, "");
    }

    protected boolean isFragmentShown() {
        // True only after showFragment has created the fragment and that fragment is a
        // BarAwareFragment.
        return fragment != null && fragment instanceof BarAwareFragment;
    }

    protected void showFragment(WebIntentParams params) {
        fragment = WebBrowserFragment.newInstance(params);

        replaceFragment(R.id.com_velviria_frame_container, fragment);
    }

    @Override
    protected void onTopTextViewReady(TextView textView) {
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
    }

    @Override
    protected void onRightButtonReady(Button rightButton) {
        rightButton.setText(R.string.oms_mmc_web_refresh_text);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFragmentShown()) {
                    fragment.reload();
                }
            }
        });
        // The refresh button is wired to reload the fragment but starts hidden, so it has to be
        // made visible before anyone can use it.
        rightButton.setVisibility(View.GONE);
    }

    @Override
    protected void bindLeftButton(Button leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onTopBarReady(MMCTopBarView topBarView) {
        int topbarview_layout;
        Intent intent = getIntent();
        // -1 marks a missing extra, in which case the top bar keeps its default layout.
        topbarview_layout = intent.getIntExtra("topbarview_layout", -1);
        if (topbarview_layout != -1) {
            topBarView.setLayout(topbarview_layout);
        }
    }

    @Override
    public Class<?> getPayClass() {
        // payType comes from the params' pay version: 1 selects MMCPayActivity, and any other
        // value selects the class from getPayActivityClass, which may be null.
        if (payType == 1) {
            return MMCPayActivity.class;
        } else {
            return getPayActivityClass();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isFragmentShown()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to handle back; only when it returns false, or no
        // fragment is shown, does the activity handle back normally.
        if (!(isFragmentShown() && fragment.onBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Each early finish returns at once, so no layout or fragment is set up for a launch
        // without usable params.
        if (intent == null) {
            finish();
            return;
        }
        WebIntentParams params = intent.getParcelableExtra("com_velviria_web_intent_params");

        if (params == null) {
            finish();
            return;
        }

        if (TextUtils.isEmpty(params.getUrl())) {
            getActivity().finish();
            return;
        }

        this.title = params.getTitle();
        this.payType = params.getPayVersion();

        setContentView(R.layout.com_velviria_frame_layout);

        // The web page fills the container without the ad view and bottom bar.
        setAdVisible(false);
        setBottomBarVisible(false);

        showFragment(params);

    }

}
