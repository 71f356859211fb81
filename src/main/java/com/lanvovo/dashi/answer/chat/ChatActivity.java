/*
 * Hosts one ChatFragment, built from the launching intent's extras, inside the base container.
 * onLoadData clears the warm-keyword flag in DashiBaseSettings before loading. While that flag is
 * set, a back press only posts an event and leaves the page open. onNewIntent compares the room
 * id, sender uid and room type in the new extras with the current fragment's arguments, then
 * either rebuilds the fragment or refreshes it.
 */
package com.lanvovo.dashi.answer.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.bus.event.BackAppEvent;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogHelper;

/**
 * <p>
 * 咨询室入口 Activity
 */
@Route(path = "/answer/chat_room")
public class ChatActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        // The flag is cleared first, so a true value left over from an earlier room cannot make
        // back presses here only post the event.
        DashiBaseSettings.setWarmKeyWordCanShow(false);
        //加载根Fragment(ChatFragment)
        if (findFragment(ChatFragment.class) == null) {
            Bundle extras = getIntent().getExtras();
            loadRoot(R.id.base_container, ChatFragment.newInstance(extras));
        }
    }

    @Override
    public void onBackPressed2() {
        // 可显示暖心提示时，只发出返回事件通知，不关闭页面
        if (DashiBaseSettings.isWarmKeyWordCanShow()) {
            BackAppEvent.getInstance().post("action_on_im_back_pressed", "");
            return;
        }
        super.onBackPressed2();
        // Dialogs are cleared only on the closing path; the event branch above returns before
        // reaching this line.
        DialogHelper.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBindView(View view) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity keeps its ChatFragment for the same room, whose page onInitData
        // refreshes; a new intent for another room gets a ChatFragment made from its extras.
        ChatFragment fragment = findFragment(ChatFragment.class);
        Bundle extras = intent.getExtras();
        Bundle shown = fragment == null ? null : fragment.getArguments();
        // Example: shown room "a" and new room "b" do not match, so a new root replaces the
        // fragment. Equal ids, uids and types fall through to the refresh branch. If either bundle
        // is null, no rebuild happens. The room type is compared with ==, which matches when both
        // hold the same enum constant.
        if (shown != null && extras != null
                && !(TextUtils.equals(shown.getString("extra_room_id"), extras.getString("extra_room_id"))
                && TextUtils.equals(shown.getString("extra_from_uid"), extras.getString("extra_from_uid"))
                && shown.getSerializable("extra_consult_room_type") == extras.getSerializable("extra_consult_room_type"))) {
            // Storing the intent keeps later getIntent() calls in step with the room now shown.
            setIntent(intent);
            loadRoot(R.id.base_container, ChatFragment.newInstance(extras));
        } else if (fragment != null) {
            // This is also reached when the extras or shown arguments are null, as long as a
            // fragment exists.
            fragment.onInitData(extras);
        }
    }
}
