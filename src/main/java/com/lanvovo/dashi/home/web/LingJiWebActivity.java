/*
 * Shows a web page fragment in a full-screen activity with a top bar. Back presses, key events,
 * permission results and restarts are sent on to that fragment, and page titles come back from it.
 * start() puts WebIntentParams into the intent extras, and onLoadData passes those extras to
 * LingJiWebFragment.newInstance. Because of that, webFragment exists only after onLoadData has
 * run, and the methods that use it depend on that order. The more button opens a popup menu whose
 * actions read the fragment's current URL or reload it. Public helpers share content to a
 * platform, capture the whole page as an image, or replace the top bar with a single back icon.
 */
package com.lanvovo.dashi.home.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.ShareProxy;
import com.lanvovo.dashi.share.info.PlatformShareCallback;
import com.lanvovo.dashi.share.info.ShareListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import mmc.image.BitmapLoadListener;
import mmc.image.ImageLoader2;
import oms.mmc.util.AppHelper;
import oms.mmc.util.OnDebouncedClickListener;
import oms.mmc.web.WebIntentParams;

public class LingJiWebActivity extends BaseLingJiActivity implements TitleListener {

    public LingJiWebFragment webFragment;

    private TopBar topBar;

    private ImageView backImage;

    private ImageView moreButton;

    private ClipboardManager clipboardManager;

    /**
     * Only a successful share shows a toast; any other outcome keeps the default
     * PlatformShareCallback behaviour.
     */
    private ShareListener shareCallback = new PlatformShareCallback() {
        @Override
        public void onSuccess(Platform platform) {
            ToastUtils2.showNewToast(LingJiWebActivity.this, R.string.base_share_success);
        }
    };

    private void showMoreMenu() {
        // The menu is anchored to moreButton, which is set in onBindView. Debug builds inflate a
        // different menu resource from release builds, and any item ID not handled below returns
        // false, so that click is not consumed.
        PopupMenu menu = new PopupMenu(getActivity(), moreButton);
        if (ConfigHolder.getInstance().isDebug()) {
            menu.inflate(R.menu.home_web_more_menu);
        } else {
            menu.inflate(R.menu.home_web_more_menu_release);
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.home_web_menu_external_browser) {
                    AppHelper.openUrlInBrowser(getActivity(), webFragment.currentUrl());
                } else if (item.getItemId() == R.id.home_web_menu_copy_link) {
                    copyToClipboard(webFragment.currentUrl());
                } else if (item.getItemId() == R.id.home_web_menu_refresh) {
                    webFragment.reloadPage();
                } else {
                    return false;
                }
                return true;
            }
        });
        menu.show();

    }

    private void copyToClipboard(String text) {
        // The clipboard service is fetched on the first copy and cached for later copies.
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clip);
    }

    /**
     * Steps back one page in the web history when the fragment can; otherwise it closes the
     * activity. The close item added in onBindView always closes, whatever the history.
     */
    private void onBackClick(View v) {
        if (getActivity() == null) {
            return;
        }
        if (!webFragment.goBackIfPossible()) {
            getActivity().finish();
        }
    }

    /**
     * 打开网页，url为空时不处理，无法启动页面时改用外部浏览器打开
     *
     * @param context      启动用的Context，非Activity时以新任务启动
     * @param intentParams WebView的配置
     */
    public static void start(Context context, WebIntentParams intentParams) {
        // Nothing is launched for a null or empty URL. intentParams itself must be non-null,
        // because its URL is read directly.
        if (TextUtils.isEmpty(intentParams.getUrl())) {
            return;
        }

        Intent intent = new Intent(context, LingJiWebActivity.class);
        // A context that is not an Activity has no task to launch into, so Android requires
        // NEW_TASK here or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The whole extras bundle later reaches the fragment through getIntent().getExtras() in
        // onLoadData.
        intent.putExtra("com_velviria_web_intent_params", intentParams);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If the activity cannot be started, the same URL opens in an external browser
            // instead.
            AppHelper.openUrlInBrowser(context, intentParams.getUrl());
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Lets a WebView draw content outside its visible area, which captureAndShare relies on.
        // The platform expects this call before any WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    public void shareToPlatform(final String url, final String imageUrl, final String title, final String content, final String platform) {
        // Stays null for any string other than the four recognised ones.
        Platform targetPlatform = null;
        if ("wechat".equals(platform)) {
            targetPlatform = Platform.WE_CHAT;
        } else if ("moment".equals(platform)) {
            targetPlatform = Platform.WE_CHAT_CIRCLE;
        } else if ("qq".equals(platform)) {
            targetPlatform = Platform.QQ;
        } else if ("qzone".equals(platform)) {
            targetPlatform = Platform.QZONE;
        }
        //是否使用三方分享
        if (ConfigHolder.getInstance().useNativeShare()) {
            if (targetPlatform != null) {
                //分享小程序
                if (!TextUtils.isEmpty(url)) {
                    // A non-empty url selects the mini-program share, which carries content, url,
                    // image and title; an empty url falls back to sharing the image at imageUrl.
                    ShareHelper.shareMiniProgramNoPath(this, content, url,
                            imageUrl, title, targetPlatform, shareCallback);
                } else {
                    //分享图片
                    ShareProxy.getInstance().shareImageUrl(this, imageUrl, targetPlatform, shareCallback);
                }
            }
        } else {
            // The system text share takes url + title + content run together. For example, url
            // "u", title "T" and content "C" give "uTC".
            if (!TextUtils.isEmpty(url)) {
                //兼容直接分享网址
                AppHelper.shareText(this, url, title, url + title + content);
            } else {
                //分享图片
                ImageLoader2.getInstance().loadBitmap(this, imageUrl, new BitmapLoadListener() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        AppHelper.shareBitmap(LingJiWebActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 90,
                                url, "", "");
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        }
    }

    /**
     * Hides the whole top bar and shows only backImage over a light status bar. That icon goes
     * back in the web history or, when there is none, finishes the activity.
     */
    public void showCloseButton() {
        topBar.setVisibility(View.GONE);
        backImage.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBarLight(this);
        backImage.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (!webFragment.goBackIfPossible()) {
                    LingJiWebActivity.this.getActivity().finish();
                }
            }
        });
    }

    /**
     * true sets the dark status bar style; false sets the default one.
     */
    public void applyStatusBarStyle(boolean flag) {
        if (flag) {
            StatusBarUtils.setStatusBarDark(this);
        } else {
            StatusBarUtils.setStatusBarDefault(this);
        }
    }

    public void captureAndShare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        // UNSPECIFIED in both directions makes the WebView measure its full content rather than
        // its on-screen size. The manual layout then keeps it at that size until its parent lays
        // it out again.
        webFragment.getWebView().measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));

        webFragment.getWebView().layout(0, 0, webFragment.getWebView().getMeasuredWidth(), webFragment.getWebView().getMeasuredHeight());

        webFragment.getWebView().setDrawingCacheEnabled(true);
        webFragment.getWebView().buildDrawingCache();

        // The bitmap matches the full content size, and RGB_565 uses 2 bytes per pixel with no
        // alpha. For example, content of 1080 x 6000 px needs 1080 × 6000 × 2 = 12,960,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(webFragment.getWebView().getMeasuredWidth(), webFragment.getWebView().getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);

        // The bitmap is filled by this draw call, not by the drawing cache built above.
        webFragment.getWebView().draw(canvas);
        ShareHelper.shareImage(getActivity(), bitmap, "");
        webFragment.reloadPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_webactivity;
    }

    @Override
    public void onTitleReceived(String title) {
        // When isDashi is true and the page title equals the app name, the title is ignored, so
        // the bar keeps the text set in onBindView.
        if (ConfigHolder.getInstance().isDashi() && getString(R.string.app_name).equals(title)) {
            return;
        }
        topBar.setTitle(title);
    }

    @Override
    public void onLoadData() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // replace() removes any fragment already in base_container. commit() only schedules the
        // transaction, so the fragment's views are not ready when this method returns.
        webFragment = LingJiWebFragment.newInstance(getIntent().getExtras());
        supportFragmentManager.beginTransaction().replace(R.id.base_container, webFragment).commit();
    }

    @Override
    public void onBindView(View view) {
        backImage = view.findViewById(R.id.iv_back);
        topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(ConfigHolder.getInstance().isDashi() ? R.string.base_text_dashi : R.string.app_name);

        // The back view uses history-aware navigation, while the close item below finishes the
        // activity at once.
        topBar.getBackView().setOnClickListener(this::onBackClick);

        topBar.addLeftItem(R.drawable.base_topview_close, R.id.topbar_item_left_close).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                LingJiWebActivity.this.getActivity().finish();
            }
        });

        moreButton = topBar.addRightItem(R.drawable.base_topview_more_black, R.id.topbar_item_right_more);

        moreButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                showMoreMenu();
            }
        });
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
        // webFragment is null until onLoadData runs, so this check keeps a result that arrives
        // earlier from failing.
        if (webFragment != null) {
            webFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs whenever the activity returns after being stopped, for example after coming back
        // from an external browser or share screen opened from this page.
        webFragment.onPageClose();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change, gained or lost, so a logged-in user sends the broadcast
        // both times.
        if ((ConfigHolder.getInstance().isLogin())) {
            BroadcastUtils.sendBroadcast2(new Intent("action_home_last_selected"));
        }
    }
}
