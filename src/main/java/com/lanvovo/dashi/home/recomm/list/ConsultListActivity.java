/*
 * Activity routed at "/home/list" that hosts one ConsultFragment in the base_container layout and
 * hands the launching Intent's extras to that fragment as its arguments.
 */
package com.lanvovo.dashi.home.recomm.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/home/list")
public class ConsultListActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        // When findFragment already returns a ConsultFragment, nothing is loaded, so a second copy
        // is not stacked into the container.
        ConsultFragment consultFragment = findFragment(ConsultFragment.class);

        if (null == consultFragment) {
            Bundle build = new Bundle();
            Intent intent = getIntent();
            Bundle bundle = (null == intent ? build : intent.getExtras());
            loadRoot(R.id.base_container, ConsultFragment.ConsultFragmentFactory.newInstance(bundle));
        }
    }

    @Override
    public void onBindView(View view) {

    }
}
