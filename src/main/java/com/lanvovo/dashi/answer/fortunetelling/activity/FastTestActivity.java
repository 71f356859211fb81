/*
 * Hosts the fast-test page. The router opens it at "/answers/fast_test", and it places one
 * FastTestFragment, built from fastTestId, into the base container.
 */
package com.lanvovo.dashi.answer.fortunetelling.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.fragment.FastTestFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 星测测缘页面
 */
@Route(path = "/answers/fast_test")
public class FastTestActivity extends BaseLingJiActivity {

    /**
     * Read from the "extra_fast_test_id" int extra. It stays 0 when the extra is missing, because
     * injection keeps the current value.
     */
    @Autowired(name = "extra_fast_test_id")
    int fastTestId;

    @Override
    public void onLoadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        FastTestFragment fastTestFragment = findFragment(FastTestFragment.class);
        // Reusing a fragment that is already attached avoids stacking a second copy in the
        // container.
        if (fastTestFragment == null) {
            fastTestFragment = FastTestFragment.newInstance(fastTestId);
            loadRoot(R.id.base_container, fastTestFragment);
        }
    }


}
