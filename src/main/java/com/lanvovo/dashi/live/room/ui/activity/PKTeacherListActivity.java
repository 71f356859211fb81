/*
 * Opens as a dialog-style activity at its router path and loads a teacher list fragment, built
 * from the intent extras, into its container. Tapping the outer area or the close icon finishes it
 * through one shared listener. onBindView looks up the tab layout and view pager. Once they are
 * set, initTabs can fill the pager with one fragment per tab item and link the tabs to it.
 */
package com.lanvovo.dashi.live.room.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.fragment.PKTeacherListFragment;
import com.talvavan.lingjidashi.base.lib.click.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.talvavan.lingjidashi.base.lib.utils.ActivityUtils;

@Route(path = "/live/pk_teacher_list")
public class PKTeacherListActivity extends BaseDialogActivity {
    private ControllerTab tabLayout;
    private ControllerViewPager viewPager;
    private BaseFragmentAdapter fragmentAdapter;

    private View outContainer;
    private ImageView ivClose;

    /**
     * One listener instance serves both close targets, outContainer and ivClose.
     */
    private DelayedClickListener closeClickListener = new DelayedClickListener() {
        @Override
        public void onDelayedClick(View view) {
            // Skips finish when the activity is already finishing or destroyed, for example on a
            // tap that lands while it is closing.
            if (!ActivityUtils.isFinishedOrDestroyed(getActivity())) {
                getActivity().finish();
            }
        }
    };

    /**
     * Needs onBindView to have set tabLayout and viewPager first, and the intent to carry extras.
     * Each fragment's name comes from the tab layout id plus its index.
     */
    private void initTabs(final List<TabItemWithDotModel> items) {
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        for (int i = 0; i < items.size(); i++) {
            String id = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), i);
            TabItemModel tabItem = items.get(i);
            Bundle bundle = getIntent().getExtras();
            // Each tab's fragment receives its position under "ext_data". For example, the third
            // item gets 2.
            bundle.putInt("ext_data", i);
            fragmentAdapter.addTab(id, tabItem.getFragmentClassName(), bundle, tabItem.getTitle());
        }
        // Setting the limit to the tab count keeps every page's fragment alive, so swiping between
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        viewPager.setAdapter(fragmentAdapter);
        TabWithDotNavigator tabNavigator = new TabWithDotNavigator(getActivity());
        // The navigator reads the items for titles and dots and follows the pager's current page.
        // Adjust mode is then applied before it is attached to the tab layout.
        tabNavigator.bindViewPager(viewPager, items);
        tabNavigator.setAdjustMode(true);
        tabLayout.setNavigator(tabNavigator);
        // Binding both ways keeps the indicator in step while the pager scrolls.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_pk_teacher_list;
    }

    @Override
    public void onLoadData() {
        // Adds the list fragment only if no fragment with that class name is already present, so a
        // second load does not add another copy.
        if (findFragment(PKTeacherListFragment.class.getName()) == null) {
            loadRootFragment(R.id.fl_container, PKTeacherListFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        outContainer = rootView.findViewById(R.id.out_container);
        ivClose = rootView.findViewById(R.id.iv_close);
        outContainer.setOnClickListener(closeClickListener);
        ivClose.setOnClickListener(closeClickListener);
    }
}
