/*
 * Hosts HotConsultListFragment in a container below a top bar titled with the hot-consult string,
 * opened through the "/answer/hotconsult_detail" route.
 */
package com.lanvovo.dashi.answer.main.baidu;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

@Route(path = "/answer/hotconsult_detail")
public class HotConsultDetailActivity extends BaseLingJiActivity {

    private TopBar topBar;

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onBindView(View view) {
        topBar = view.findViewById(R.id.top_bar);
        // The back button closes the screen; its click is handled through
        // LoginGuardClickListener's doClick rather than a plain listener.
        topBar.getLeftView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });
        topBar.setTitle(R.string.base_server_hot_consult_title);
        loadRoot(R.id.base_container, new HotConsultListFragment());
    }

    @Override
    public void onLoadData() {
    }
}
