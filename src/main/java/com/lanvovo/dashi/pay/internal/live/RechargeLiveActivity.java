/*
 * Hosts the live-room recharge screen: the base_container layout holds a RechargeLiveFragment,
 * which onLoadData creates from the intent extras.
 */
package com.lanvovo.dashi.pay.internal.live;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.ActivityUtils;

/**
 * <p>
 * 直播间充值界面
 * </p>
 *
 */
@Route(path = "/pay/recharge_live")
public class RechargeLiveActivity extends BaseLingJiActivity {
	@Override
	public int getLayoutId() {
		return R.layout.base_container;
	}

	@Override
	public void onBindView(View view) {

	}

	@Override
	public void onLoadData() {
		ActivityUtils.initActivity(getActivity());
		RechargeLiveFragment fragment = findFragment(RechargeLiveFragment.class);
		// A fragment found already in place is reused, so none is added twice; with no intent or
		// no extras nothing is loaded and the container stays empty.
		if (fragment == null && getIntent() != null && getIntent().getExtras() != null) {
			loadRoot(R.id.base_container, RechargeLiveFragment.newInstance(getIntent().getExtras()));
		}
	}
}
