/*
 * Shows a teacher header above a tab strip with two pages, a call page and a server page, held in
 * a view pager. onPrepare reads the start page from the "extra_index" argument, and setupTabs
 * hands the same arguments on to both pages. setupTabs uses the tab and pager found in onBindView,
 * so onBindView must run before onLoadData. showTeacher fills the avatar and name as the
 * TeacherView callback, and activity results are passed on to the page being shown.
 */
package com.lanvovo.dashi.call.setmeal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.chat.model.RemainInfoModel;
import com.lanvovo.dashi.call.setmeal.inner.CallFragment;
import com.lanvovo.dashi.call.setmeal.inner.ServerFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.Arrays;
import java.util.List;

import mmc.image.ImageLoader2;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class SetmealFragment extends BaseLingJiFragment implements TeacherView {
    private ImageView avatarView;
    private TextView nameText;
    private ControllerTab tab;
    private ControllerViewPager viewPager;
    private TabWithDotNavigator tabNavigator;
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Position of the page to show first. It stays 0 when there are no arguments or no
     * "extra_index" key, because Bundle.getInt returns 0 by default.
     */
    private int initialIndex;

    public static SetmealFragment newInstance(Bundle bundle) {
        SetmealFragment fragment = new SetmealFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds one model per page, registers each page with the adapter, and then links the pager,
     * the navigator and the tab strip before choosing the start page.
     */
    private void setupTabs() {
        TabItemWithDotModel model1 = new TabItemWithDotModel(getString(R.string.call_setmeal_call_tab), CallFragment.class.getName(), "0", DotStyle.WITH_CONTENT_DOT);
        TabItemWithDotModel model2 = new TabItemWithDotModel(getString(R.string.call_setmeal_server_tab), ServerFragment.class.getName(), "0", DotStyle.WITH_CONTENT_DOT);
        List<TabItemWithDotModel> models = Arrays.asList(model1, model2);
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getHostContext());
        for (int i = 0; i < models.size(); i++) {
            // Each page name comes from the tab view's id and the page position, so positions 0
            // and 1 get different names.
            String identify = BaseFragmentAdapter.makeFragmentName(tab.getId(), i);
            TabItemWithDotModel model = models.get(i);
            // Every page gets this fragment's own arguments, so the launching intent's extras
            // reach CallFragment and ServerFragment as well.
            pagerAdapter.addTab(identify, model.getFragment(), getArguments(), model.getTitle());
        }
        // The offscreen limit equals the page count (here 2), so both pages stay loaded while the
        // user switches between them.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabNavigator = new TabWithDotNavigator(getHostContext());
        tabNavigator.bindViewPager(viewPager, models);
        tabNavigator.setAdjustMode(true);
        tab.setNavigator(tabNavigator);
        // ViewPagerHelper.bind passes the pager's scroll and selection events to the tab
        // indicator, so the two move together.
        ViewPagerHelper.bind(tab, viewPager);
        // The start page is chosen only after the adapter and indicator are bound, so the
        // indicator follows it. An "extra_index" of 1 opens the server tab.
        viewPager.setCurrentItem(initialIndex);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            initialIndex = bundle.getInt("extra_index");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_setmeal_layout;
    }

    @Override
    public void onBindView(View v) {
        avatarView = v.findViewById(R.id.avatar);
        nameText = v.findViewById(R.id.name);
        tab = v.findViewById(R.id.tab_layout);
        viewPager = v.findViewById(R.id.view_pager);
    }

    @Override
    public void onLoadData() {
        setupTabs();
    }

    @Override
    public void showTeacher(RemainInfoModel.Teacher teacher) {
        ImageLoader2.getInstance().load(getHostContext(), teacher.getAvatar(), avatarView, -1);
        String name = teacher.getNickname();
        // The job title is added only when it is non-empty: nickname "X" with title "Y" shows "X |
        // Y", and with an empty title it shows just "X".
        if (!TextUtils.isEmpty(teacher.getJobTitle())) {
            name = name + " | " + teacher.getJobTitle();
        }
        nameText.setText(name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the page fragment currently shown
        Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
        // The null check skips forwarding when the adapter has no fragment for the current
        // position.
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }
}
