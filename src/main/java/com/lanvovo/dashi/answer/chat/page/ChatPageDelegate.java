/*
 * Adapts the ChatPageLifecycle calls of a screen onto one TimedChatPage, which is built in the
 * constructor. showConsultTip runs the page's init, and clicks, refreshes, layout lookup and
 * activity results are forwarded to the page. onConnecting and onDestroy do nothing here.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.view.View;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

public class ChatPageDelegate implements ChatPageLifecycle {

    private ConsultingChatPageView delegate;

    public ChatPageDelegate(boolean freeConsultation, boolean roomShowFreeTip) {

        delegate = new TimedChatPage(freeConsultation, roomShowFreeTip);
    }

    @Override
    public void showConsultTip(BaseLingJiActivity activity, BaseLingJiFragment fragment, String toUserId, String roomKey) {
        // The fragment argument is dropped; init gets only the activity, user id and room key.
        delegate.init(activity, toUserId, roomKey);
    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onChatRefresh2() {
        delegate.onChatRefresh2();
    }

    @Override
    public void onViewClick(View view) {
        delegate.onViewClick(view);
    }

    @Override
    public int getLayoutId() {
        return delegate.getLayoutId();
    }

    @Override
    public boolean isFcPlatform() {
        // Answers false itself rather than asking the page.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {

    }
}
