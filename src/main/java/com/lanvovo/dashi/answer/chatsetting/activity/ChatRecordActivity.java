/*
 * Shows the message record screen with a title from answer_chat_menu_record. The intent extras are
 * passed unchanged into a ChatRecordFragment, and the activity finishes at once when no extras
 * were sent.
 */
package com.lanvovo.dashi.answer.chatsetting.activity;

import android.os.Bundle;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chatsetting.fragment.ChatRecordFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingjiWithTopbarActivity;

/**
 * Description: 消息记录页面
 *
 */

public class ChatRecordActivity extends BaseLingjiWithTopbarActivity {


    @Override
    public String getTitleText() {
        return getString(R.string.answer_chat_menu_record);
    }

    @Override
    public void onLoadData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            setContentFragment(ChatRecordFragment.newInstance(extras));
        } else {
            finish();
        }
    }


}
