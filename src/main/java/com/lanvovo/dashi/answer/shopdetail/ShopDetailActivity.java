/*
 * Hosts ShopDetailFragment under a top bar titled with the shop-detail string and passes it the
 * intent extras unchanged; with no extras it closes at once.
 */
package com.lanvovo.dashi.answer.shopdetail;

import android.os.Bundle;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingjiWithTopbarActivity;

public class ShopDetailActivity extends BaseLingjiWithTopbarActivity {
    @Override
    public String getTitle2() {
        return getString(R.string.answer_ask_teacher_mine_shop_detail);
    }

    @Override
    public void onLoadData() {
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            finish();
            return;
        }
        setContentFragment(ShopDetailFragment.newInstance(bundle));
    }
}
