/*
 * Hosts the notification settings screen at route "/mine/notify". It shows a layout with a top
 * bar, sets the bar's title and back action, and places a NotifySettingFragment into the
 * container, where the settings are fetched and saved.
 */
package com.lanvovo.dashi.me.notify;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

@Route(path = "/mine/notify")
public class NotifySettingActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // A new root fragment is added only when findFragment finds none, so repeated loads do not
        // stack a second copy into base_container.
        NotifySettingFragment notifySettingFragment = findFragment(NotifySettingFragment.class);
        if (notifySettingFragment == null) {
            loadRoot(R.id.base_container, NotifySettingFragment.newInstance());
        }
    }

    @Override
    public void onBindView(View bindView) {
        TopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle(R.string.me_setting_notify);
        topBar.getBackView().setOnClickListener(
                this::onBackClick);
    }

    /**
     * The back view finishes the hosting activity, and does nothing when getActivity returns null.
     */
    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
