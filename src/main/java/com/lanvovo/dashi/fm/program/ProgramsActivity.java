/*
 * Screen routed at "/fm/live_list_program" that hosts ProgramFragment in the base container. The
 * intent's extras become the fragment's arguments, and activity results are also passed to
 * ShareHelper.
 */
package com.lanvovo.dashi.fm.program;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.FMLiveFragment;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

/**
 * 节目列表
 */
@Route(path = "/fm/live_list_program")
public class ProgramsActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {

    }

    @Override
    public void onLoadData() {
        // Logs the analytics event each time onLoadData runs.
        StatisticsHelper.onEvent("melterio_album_detail", "专辑详情页");

        // Creates the fragment only when none exists, so a fragment restored after recreation is
        // reused, not stacked twice.
        if(findFragment(ProgramFragment.class)==null){
            //节目数据通过intent传递进Fragment
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            if(intent!=null){
                // When an intent exists, its extras replace the empty bundle.
                bundle = intent.getExtras();
            }
            loadRoot(R.id.base_container, ProgramFragment.Companion.newInstance(bundle));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ShareHelper after the base handling, so share flows started from
        // this screen get their results.
        ShareHelper.onActivityResult(requestCode, resultCode, data);
    }
}
