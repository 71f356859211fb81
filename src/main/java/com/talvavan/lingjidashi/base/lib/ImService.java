/*
 * Declares the calls an IM implementation must provide: login and logout by context, a user's
 * name, opening a conversation, sending a string, two fragments and a token.
 */
package com.talvavan.lingjidashi.base.lib;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface ImService {

    void login(Context ctx, String userId);

    void updateUserInfo(String userId, String name);

    void openChat(Context ctx, String toId);

    void logout(Context ctx);

    void sendMessage(Context ctx, String str);

    Fragment getMessageFragment();

    Fragment getContactFragment();

    String getToken();
}
