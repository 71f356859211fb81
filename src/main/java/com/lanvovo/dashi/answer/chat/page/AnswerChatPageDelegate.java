/*
 * Implements ChatPageLifecycle by handing its calls to an AnswerChatFragment created in the
 * constructor. Initialization, refresh, clicks, layout and activity results are forwarded.
 * Connecting and destroy do nothing here, and back presses return false.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.view.View;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

public class AnswerChatPageDelegate implements ChatPageLifecycle {

    private ConsultingChatPageView controller;

    public AnswerChatPageDelegate(boolean hasOrder) {
        // The page is always built with isFirst set to true, and only hasOrder comes from the
        // caller.
        controller = new AnswerChatFragment(true,hasOrder);
    }

    @Override
    public void showConsultTip(BaseLingJiActivity activity, BaseLingJiFragment fragment, String roomKey, String chatId) {
        // Only the activity reaches the controller; the fragment argument is not passed on.
        controller.init(activity, roomKey, chatId);
    }

    @Override
    public void onChatRefresh2() {
        controller.onChatRefresh2();
    }

    @Override
    public void onViewClick(View v) {
        controller.onViewClick(v);
    }

    @Override
    public int getLayoutId() {
        return controller.getLayoutId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public boolean isFcPlatform() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false means the back press is not consumed here.
        return false;
    }

    @Override
    public void onDestroy() {

    }
}
