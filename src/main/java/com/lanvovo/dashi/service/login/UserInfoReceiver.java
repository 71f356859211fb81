/*
 * Broadcasts User updates and delivers them to lifecycle-bound listeners. sendUserInfo puts the
 * user in an extra and sends it under ACTION_UPDATE_USER_INFO. register creates an instance whose
 * constructor registers an anonymous receiver for that action through a BroadcastRegistry built
 * from the given lifecycle owner. On receipt, the user is flagged with setMine(true) before the
 * callback sees it.
 */
package com.lanvovo.dashi.service.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastSender;

public class UserInfoReceiver {

    public interface UserInfoCallback {
        void onUserInfoReceived(User user);
    }

    public static final String ACTION_UPDATE_USER_INFO = "action_update_user_info";
    public static final String EXTRA_USER_INFO = "extra_user_info";

    public static void sendUserInfo(User user) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_USER_INFO, user);
        BroadcastSender.send(UserInfoReceiver.ACTION_UPDATE_USER_INFO, intent);
    }

    public static UserInfoReceiver register(LifecycleOwner lifecycleOwner,
                                            UserInfoCallback userInfoCallback) {
        return new UserInfoReceiver(lifecycleOwner, userInfoCallback);
    }

    private UserInfoCallback callback;

    private UserInfoReceiver(LifecycleOwner lifecycleOwner,
                             UserInfoCallback callback) {
        this.callback = callback;
        new BroadcastRegistry(lifecycleOwner).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // callback is only assigned in the constructor, so this skips delivery only when a
                // null callback was registered.
                if (UserInfoReceiver.this.callback == null) {
                    return;
                }
                User user = (User) intent.getExtras().getSerializable(UserInfoReceiver.EXTRA_USER_INFO);
                // A broadcast under this action that has no user extra is ignored.
                if (user == null) {
                    return;
                }
                user.setMine(true);
                UserInfoReceiver.this.callback.onUserInfoReceived(user);
            }
        }, ACTION_UPDATE_USER_INFO);
    }
}
