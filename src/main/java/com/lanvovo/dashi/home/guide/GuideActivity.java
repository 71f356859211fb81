package com.lanvovo.dashi.home.guide;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.HomeStorage;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeGuideActivityBinding;
import com.ms.banner.Banner;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 新人引导页（首次启动）：几页引导图，最后一页的进入按钮记下已看过引导并进入首页。
 */
@Route(path = "/home/guide")
public class GuideActivity extends BaseLingJiActivity {

    private HomeGuideActivityBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.home_guide_activity;
    }

    @Override
    public void onBindView(View view) {
        binding = HomeGuideActivityBinding.bind(((ViewGroup) view).getChildAt(0));
        List<GuideModel> pages = Arrays.asList(
                new GuideModel(R.drawable.home_guide_page1, false),
                new GuideModel(R.drawable.home_guide_page2, false),
                new GuideModel(R.drawable.home_guide_page3, true));
        Banner banner = new Banner(this);
        banner.setAutoPlay(false)
                .setPages(pages, new GuidePageViewFactory(v -> enterHome()))
                .start();
        binding.getRoot().addView(banner, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onLoadData() {

    }

    private void enterHome() {
        HomeStorage.setHaveShowGuide(true);
        NavigationHelper.navigate("/home/home");
        finish();
    }
}
