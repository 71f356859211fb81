/*
 * Hosts the ingot screens behind the route "/pay/ingot_recharge". It makes the status bar
 * transparent and loads one of two fragments into the base container. A true
 * "extra_ingot_rechargelist" intent extra opens the recharge list directly; otherwise the wallet
 * fragment opens and a statistics event is logged.
 */
package com.lanvovo.dashi.pay.internal.ingot;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;

@Route(path = "/pay/ingot_recharge")
public class IngotRechargeActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View viewRoot) {
        StatusBarUtils.setTransparent(getHostActivity());
        // Only the first creation loads a root fragment; after a recreate the restored fragment is
        // kept. The check looks for both IngotRechargeFragment and IngotRechargeListFragment.
        if (findFragment(IngotRechargeFragment.class) == null
                && findFragment(IngotRechargeListFragment.class) == null) {
            // A missing intent is treated like a false extra, so the wallet fragment is the
            // default.
            if (null != getIntent() && getIntent().getBooleanExtra("extra_ingot_rechargelist", false)) {
                loadRoot(R.id.base_container, (Fragment) IngotRechargeListFragment.newInstance());
            } else {
                loadRoot(R.id.base_container, (Fragment) IngotRechargeFragment.newInstance());
                // Logged only on the wallet path and only on first creation, since a recreate
                // skips this block.
                StatisticsHelper.onEvent("melterio_mywallet", "我的钱包");
            }
        }

    }

    @Override
    public void onLoadData() {

    }

}
