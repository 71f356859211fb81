/*
 * Shows a web page fragment in a dialog-styled activity: a top bar above the page, plus an "empty"
 * view that closes the activity when tapped. As in LingJiWebActivity, start() puts WebIntentParams
 * in the extras, onLoadData builds the fragment from them, and key events, permission results and
 * restarts are sent on to it. emptyView's alpha is set to 0 when finishing and back to 1 whenever
 * the window gains focus. saveScreenshot renders the container's current contents into a bitmap
 * and hands it to ScreenshotHelper.
 */
package com.lanvovo.dashi.home.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.popup.ScreenshotHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import oms.mmc.util.AppHelper;
import oms.mmc.web.WebIntentParams;

public class LingJiWebDialogActivity extends BaseLingJiActivity implements TitleListener {

    private LingJiWebFragment webFragment;

    private TopBar topBar;

    private View emptyView;

    /**
     * 打开网页，参数或url为空时不处理，无法启动页面时改用外部浏览器打开
     *
     * @param context      启动用的Context，非Activity时以新任务启动
     * @param intentParams WebView的配置
     */
    public static void start(Context context, WebIntentParams intentParams) {

        // Unlike LingJiWebActivity.start, null params are accepted and ignored, and an empty URL
        // is ignored silently as well.
        if (intentParams == null) {
            return;
        }
        if (!TextUtils.isEmpty(intentParams.getUrl())) {
            Intent intent = new Intent(context, LingJiWebDialogActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("com_velviria_web_intent_params", intentParams);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                AppHelper.openUrlInBrowser(context, intentParams.getUrl());
            }
        }
    }

    public void saveScreenshot(ScreenshotHelper.ScreenshotCallback callback) {
        View view = findViewById(R.id.base_container);
        // Captures only what base_container shows at its laid-out size, at 4 bytes per pixel. A
        // 1080 x 1500 container needs 6,480,000 bytes. The method must run after layout, because a
        // zero width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bmp);
        view.draw(canvas);
        ScreenshotHelper.saveScreenshot(bmp, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_web_dialog_activity;
    }

    @Override
    public void onTitleReceived(String title) {
        // Every title is applied, including one equal to the app name.
        topBar.setTitle(title);
    }

    @Override
    public void onLoadData() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        webFragment = LingJiWebFragment.newInstance(getIntent().getExtras());
        supportFragmentManager.beginTransaction().replace(R.id.base_container, webFragment).commit();
    }

    @Override
    public void finish() {
        // Hidden before super.finish() so it no longer shows while the activity closes;
        // onWindowFocusChanged restores alpha 1 whenever focus returns.
        emptyView.setAlpha(0);
        super.finish();
    }

    @Override
    public void onBindView(View view) {
        topBar = view.findViewById(R.id.top_bar);
        emptyView = findViewById(R.id.empty);
        topBar.setTitle(R.string.app_name);
        // A tap outside the page calls this class's finish(), so the alpha reset above applies.
        emptyView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                LingJiWebDialogActivity.this.finish();
            }
        });
        StatusBarUtils.setStatusBarLight(this);
        topBar.setBackgroundResource(R.drawable.base_card_top_right_bg_white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the first chance at each key; only keys it does not consume reach the
        // default handling.
        if (getActivity() != null && webFragment.handleKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (webFragment != null) {
            webFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        webFragment.onPageClose();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if ((ConfigHolder.getInstance().isLogin())) {
            BroadcastUtils.sendBroadcast2(new Intent("action_home_last_selected"));
        }
        // Only gaining focus restores the alpha that finish() cleared, while the broadcast above
        // is sent on both gaining and losing focus.
        if (hasFocus) {
            emptyView.setAlpha(1);
        }
    }
}
