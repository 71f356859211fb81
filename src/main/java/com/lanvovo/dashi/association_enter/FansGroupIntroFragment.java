/*
 * Shows the fans-group introduction as a web page under a top bar. onBindView styles the top bar
 * and makes the content background transparent. When the home service resolves, it also asks that
 * service for a web fragment for the intro URL and adds it as a child into base_container.
 * AppConfig's debug flag chooses between a sandbox host and a production host for the URL, and the
 * back button pops this fragment.
 */
package com.lanvovo.dashi.association_enter;

import org.jetbrains.annotations.NotNull;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 粉丝群介绍页
 */
public class FansGroupIntroFragment extends BaseLingJiFragment {
    private TopBar topBar;

    public static FansGroupIntroFragment newInstance() {
        return new FansGroupIntroFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
    }


    @Override
    public void onBindView(View view) {
        topBar = (TopBar) findView(R.id.top_bar);
        topBar.getLeftButton().setOnClickListener(this::onBackClick);
        topBar.setTitle(R.string.live_fans_group_intro);
        topBar.setTitleSize(18);
        topBar.setBackgroundResource(R.drawable.base_solid_white_shape_l13t13_with_divider);
        findView(R.id.root_content).setBackgroundColor(Color.TRANSPARENT);
        HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
        if (service != null) {
            // Without the home service no child is added, leaving only the top bar on screen.
            final Fragment fragment = service.getWebFragment(getGroupIntroUrl());
            // The web fragment's class name doubles as its back-stack entry name.
            addChildFragment(fragment, fragment.getClass().getName());
        }
    }

    @NotNull
    private String getGroupIntroUrl() {
        if (AppConfig.getInstance().isDebug()) {
            return "https://sandbox-m.app.example/live/groupIntro";
        }
        return "https://m.app.example/live/groupIntro";

    }

    private void onBackClick(View view) {
        pop();
    }

    /**
     * Works on the child fragment manager, so the web page lives inside this fragment rather than
     * in the host activity's stack.
     */
    private void addChildFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.base_container, fragment);
        // The add is recorded in the child back stack under tag, so it can later be popped by that
        // name.
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

}
