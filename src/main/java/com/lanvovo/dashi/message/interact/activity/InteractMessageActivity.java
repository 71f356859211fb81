package com.lanvovo.dashi.message.interact.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.message.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * Des：点赞、回复
 **/
@Route(path = "/message/interact")
public class InteractMessageActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        // This skips adding the fragment when one already exists, as after the activity is
        // recreated, so no second copy is stacked.
        if (findFragment(InteractMessageFragment.class) == null) {
            // The intent extras are handed to the fragment unchanged.
            loadRoot(R.id.base_container, InteractMessageFragment.newInstance(getIntent().getExtras()));
        }
    }

    /**
     * Nothing is loaded at the activity level.
     */
    @Override
    public void onLoadData() {

    }
}
