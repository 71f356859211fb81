package com.lanvovo.dashi.home.guide;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.HomeStorage;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.core.WelcomeAdCacheUtils;
import com.lanvovo.dashi.home.core.WelcomeAdModel;
import com.lanvovo.dashi.home.databinding.HomeWelcomeLayoutBinding;
import com.lanvovo.dashi.home.dialog.ProtocolDialog;
import com.lxj.xpopup.XPopup;
import com.talvavan.lingjidashi.base.lib.base.AppSettings;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiApplication;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.json.JSONObject;

import java.io.File;

/**
 * 启动页（launcher）：未同意协议时先弹协议框（同意后初始化三方库），然后展示缓存的开屏广告，
 * 首次启动进入引导页，否则进入首页。
 */
@Route(path = "/home/welcome")
public class WelcomeActivity extends BaseLingJiActivity {

    /**
     * 没有可展示的广告时启动页停留的时间
     */
    private static final long SPLASH_DELAY = 1000;

    private HomeWelcomeLayoutBinding binding;
    private WelcomeAdModel adModel;
    private int countDown;
    private boolean adClicked;
    private boolean finished;

    private final Runnable nextTask = this::next;

    private final Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            countDown--;
            if (countDown <= 0) {
                next();
                return;
            }
            binding.skip.setText(getString(R.string.home_welcome_skip, countDown));
            binding.getRoot().postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.home_welcome_layout;
    }

    @Override
    public void onBindView(View view) {
        binding = HomeWelcomeLayoutBinding.bind(((ViewGroup) view).getChildAt(0));
        binding.skip.setVisibility(View.GONE);
        binding.skip.setOnClickListener(v -> next());
        binding.image.setOnClickListener(v -> {
            if (adModel != null) {
                adClicked = true;
                next();
            }
        });
    }

    @Override
    public void onLoadData() {
        if (AppSettings.isProtocolAgreed()) {
            showSplash();
            return;
        }
        ProtocolDialog dialog = new ProtocolDialog(this);
        dialog.setOnClickListener(new ProtocolDialog.ProtocolListener() {
            @Override
            public void onDisagree() {
                finish();
            }

            @Override
            public void onAgree() {
                if (getApplication() instanceof BaseLingJiApplication) {
                    ((BaseLingJiApplication) getApplication()).initCoreLibs();
                }
                showSplash();
            }
        });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * 缓存的开屏广告在有效期内且图片已下载时展示 show_time 秒，否则稍后直接进入下一页。
     */
    private void showSplash() {
        adModel = loadCachedAd();
        if (adModel == null) {
            binding.getRoot().postDelayed(nextTask, SPLASH_DELAY);
            return;
        }
        File cover = new File(WelcomeAdCacheUtils.getImageCacheDir(this), adModel.getFileName());
        binding.image.setImageBitmap(BitmapFactory.decodeFile(cover.getAbsolutePath()));
        countDown = adModel.getShowTime();
        binding.skip.setText(getString(R.string.home_welcome_skip, countDown));
        binding.skip.setVisibility(View.VISIBLE);
        binding.getRoot().postDelayed(countDownTask, 1000);
    }

    @Override
    protected void onDestroy() {
        finished = true;
        if (binding != null) {
            binding.getRoot().removeCallbacks(nextTask);
            binding.getRoot().removeCallbacks(countDownTask);
        }
        super.onDestroy();
    }

    private WelcomeAdModel loadCachedAd() {
        String data = DashiBaseSettings.getWelcomeAdData();
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(data);
            if (WelcomeAdCacheUtils.isTimeValid(object) && WelcomeAdCacheUtils.isCoverCached(this, object)) {
                return WelcomeAdModel.strToWelcomeAdModel(object);
            }
        } catch (Exception e) {
            // 缓存数据不完整：不展示广告
        }
        return null;
    }

    /**
     * 首次启动进引导页，否则进首页；点过广告（或点了推送）时把其跳转交给首页处理（key_action/key_content）。
     */
    private void next() {
        if (finished) {
            return;
        }
        finished = true;
        binding.getRoot().removeCallbacks(countDownTask);
        if (!HomeStorage.isHaveShowGuide()) {
            NavigationHelper.navigate("/home/guide");
        } else {
            Bundle bundle = new Bundle();
            if (adClicked) {
                bundle.putString("key_action", adModel.getAction());
                bundle.putString("key_content", adModel.getActionContent());
            } else if (!TextUtils.isEmpty(getIntent().getStringExtra("extras"))) {
                // a tapped push (GetuiNotifyFromSystemActivity) hands on its payload's action
                try {
                    JSONObject push = new JSONObject(getIntent().getStringExtra("extras"));
                    bundle.putString("key_action", push.optString("action"));
                    bundle.putString("key_content", push.optString("actioncontent"));
                } catch (Exception e) {
                    // not JSON: home opens without an action
                }
            }
            NavigationHelper.navigateTo("/home/home", bundle);
        }
        finish();
    }
}
