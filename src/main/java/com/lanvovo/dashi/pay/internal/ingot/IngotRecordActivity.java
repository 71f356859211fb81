/*
 * Activity on the "/pay/ingot_record" route that hosts IngotRecordFragment in base_container and
 * passes its intent extras on as the fragment's arguments.
 */
package com.lanvovo.dashi.pay.internal.ingot;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 元宝交易记录
 */
@Route(path = "/pay/ingot_record")
public class IngotRecordActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {
        // Adds the root fragment only if none is present, so an already-attached record fragment
        // is not stacked twice.
        if (findFragment(IngotRecordFragment.class) == null) {
            Bundle bundle = getIntent().getExtras();
            loadRoot(R.id.base_container, IngotRecordFragment.newInstance(bundle));
        }
    }

    @Override
    public void onLoadData() {

    }
}
