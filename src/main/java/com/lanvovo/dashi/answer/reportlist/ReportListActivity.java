/*
 * Shows the report list screen: it sets the top bar title and places a report list fragment under
 * it, built from the intent extras.
 */
package com.lanvovo.dashi.answer.reportlist;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingjiWithTopbarActivity;

/**
 * <p>
 *
 * @desc : 报告列表
 */
@Route(path = "/answer/report_list")
public class ReportListActivity extends BaseLingjiWithTopbarActivity {

    @Override
    public String getTitleText() {
        return getString(R.string.answer_ask_chat_panel_answer_report);
    }

    @Override
    public void onLoadData() {
        // Without extras the fragment would have no ext_data to send with its request, so the
        // screen closes instead of showing an empty list.
        final Bundle extras = getIntent().getExtras();
        if (null != extras) {
            setContentFragment(ReportListFragment.newInstance(extras));
        } else {
            finish();
        }
    }
}
