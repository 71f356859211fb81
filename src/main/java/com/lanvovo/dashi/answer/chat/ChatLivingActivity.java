/*
 * Hosts ChatFragment, built from the intent extras, for the /answer/chat_room_living route in its
 * own layout. Tapping the top background view closes the activity through a
 * LoginGuardClickListener. Unlike ChatActivity, it leaves the warm-keyword flag alone and does not
 * handle new intents.
 */
package com.lanvovo.dashi.answer.chat;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * <p>
 * 咨询室入口 Activity
 */
@Route(path = "/answer/chat_room_living")
public class ChatLivingActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.answer_chat_living_layout;
    }

    @Override
    public void onLoadData() {
        //加载根Fragment(ChatFragment)
        if (findFragment(ChatFragment.class) == null) {
            Bundle extras = getIntent().getExtras();
            loadRoot(R.id.base_container, ChatFragment.newInstance(extras));
        }
    }

    @Override
    public void onBindView(View view) {
        // The tap is handled in doClick, which finishes the host activity.
        view.findViewById(R.id.top_bg).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ChatLivingActivity.this.getHostActivity().finish();
            }
        });
    }
}
