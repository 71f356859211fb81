/*
 * Shows the country picker by loading a GmCountrySelectFragment into a bare container, with the
 * launching intent's extras as its arguments. onLoadData is left empty.
 */
package com.lanvovo.dashi.login.gmlogin;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * Description:国家选择器
 */
@Route(
        path = "/login/gm/country/select"
)
public class GmCountrySelectActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        // The fragment is loaded during view binding. Extras that are null pass straight through
        // as the fragment's arguments.
        loadRoot(R.id.base_container, GmCountrySelectFragment.newInstance(getIntent().getExtras()));
    }

    @Override
    public void onLoadData() {

    }
}
