/*
 * Hosts the call screen in a container layout with a top bar. The activity loads a single
 * ChatCallFragment built from its intent extras and titles the bar from the call_call string. The
 * back button finishes the activity through a login-guarded click listener.
 */
package com.lanvovo.dashi.call.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 通话页面
 *
 */
@Route(path = "/call/chat_call")
public class ChatCallActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // Loads only when no ChatCallFragment is present, so repeated onLoadData calls don't stack
        // a second fragment.
        if (findFragment(ChatCallFragment.class) == null) {
            Intent intent = getIntent();
            // A missing intent gives the fragment a null bundle.
            Bundle bundle = intent != null ? intent.getExtras() : null;
            loadRoot(R.id.base_container, ChatCallFragment.newInstance(bundle));
        }
    }

    @Override
    public void onBindView(View root) {
        TopBar topBar = root.findViewById(R.id.top_bar);
        topBar.setTitle(getString(R.string.call_call));
        topBar.getBackView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The host activity is checked for null before finishing.
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });
    }
}
