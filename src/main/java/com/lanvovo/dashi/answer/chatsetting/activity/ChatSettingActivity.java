/*
 * Shows the chat settings screen with a title from answer_chatsetting_title. The intent extras are
 * passed unchanged into a ChatSettingFragment, and the activity finishes at once when no extras
 * were sent.
 */
package com.lanvovo.dashi.answer.chatsetting.activity;

import android.os.Bundle;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chatsetting.fragment.ChatSettingFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingjiWithTopbarActivity;

/**
 * Description: 更多页面
 *
 */

public class ChatSettingActivity extends BaseLingjiWithTopbarActivity {


    @Override
    public String getTitleText() {
        return getString(R.string.answer_chatsetting_title);
    }

    @Override
    public void onLoadData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            setContentFragment(ChatSettingFragment.newInstance(extras));
        } else {
            finish();
        }
    }


}
