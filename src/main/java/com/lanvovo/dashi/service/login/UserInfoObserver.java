/*
 * Relays updates of the current user's info as a broadcast. sendUserInfo puts a User under a fixed
 * extra key and sends it under a fixed action. Each observer made by observe receives that
 * broadcast, marks the user as its own and hands it to its callback. Registration goes through
 * BroadcastRegistry with the given LifecycleOwner.
 */
package com.lanvovo.dashi.service.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;

public class UserInfoObserver {

    private UserInfoCallback listener;

    private UserInfoObserver(LifecycleOwner owner, UserInfoCallback listener) {
        this.listener = listener;
        new BroadcastRegistry(owner).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (UserInfoObserver.this.listener != null) {
                    // A broadcast that lacks this extra yields null here, and the callback is then
                    // skipped.
                    User mine = (User) intent.getExtras().getSerializable("extra_user_info");
                    if (mine == null) {
                        return;
                    }
                    // The flag is set on the received object before the callback runs, so
                    // listeners get the user already marked as mine.
                    mine.setMine(true);
                    UserInfoObserver.this.listener.onUserInfoUpdate(mine);
                }
            }
        }, "action_update_user_info");
    }

    public static void sendUserInfo(User user) {
        Intent intent = new Intent();
        intent.putExtra("extra_user_info", user);
        // Any observer registered for this action is notified, including those in the sending
        // screen.
        BroadcastUtils.sendBroadcast4("action_update_user_info", intent);
    }

    public static UserInfoObserver observe(LifecycleOwner owner, UserInfoCallback listener) {
        return new UserInfoObserver(owner, listener);
    }

    public interface UserInfoCallback {

        void onUserInfoUpdate(User mine);
    }
}
