/*
 * Screen routed at /fm/commend that shows a single CommendWithReportFragment inside the
 * base_container layout and hands that fragment the extras of the intent that started it.
 */
package com.lanvovo.dashi.fm.live.commend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/fm/commend")
public class CommendActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View bindView) {
    }

    @Override
    public void onLoadData() {
        // The fragment is built only when none of its type is found yet, so a second load does not
        // add another copy.
        if (findFragment(CommendWithReportFragment.class) == null) {
            Bundle b = new Bundle();
            Intent intent = getIntent();
            if (intent != null) {
                b = intent.getExtras();
            }
            loadRoot(
                    R.id.base_container,
                    CommendWithReportFragment.Builder.newInstance(b)
            );
        }
    }
}
