/*
 * Hosts the visit-history list. It is routed at /mine/history, inflates an empty container and
 * puts a VisitHistoryFragment into it when data loads.
 */
package com.lanvovo.dashi.me.visithistory;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/mine/history")
public class VisitHistoryActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
    }

    @Override
    public void onLoadData() {
        // Adds a fragment only when none of this type is found, so repeated loads don't stack
        // copies.
        if (findFragment(VisitHistoryFragment.class) == null) {
            loadRoot(R.id.base_container, new VisitHistoryFragment());
        }
    }
}
