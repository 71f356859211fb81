package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.view.View;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * Lifecycle calls made by the hosting screen. showConsultTip carries the identifiers the page
 * needs to initialise.
 */
public interface ChatPageLifecycle {
    void showConsultTip(BaseLingJiActivity activity, BaseLingJiFragment fragment, String toUserId, String roomKey);

    void onConnecting();

    void onChatRefresh2();

    void onViewClick(View v);

    int getLayoutId();

    boolean isFcPlatform();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    /** The back key: true when the page used it (the screen then stays). */
    default boolean onBackPressed() {
        return false;
    }

    /** The screen got new arguments: the page shows its room again. */
    default void refresh() {
    }

}
