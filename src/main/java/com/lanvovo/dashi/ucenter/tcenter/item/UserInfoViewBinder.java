package com.lanvovo.dashi.ucenter.tcenter.item;

import androidx.fragment.app.FragmentActivity;

/**
 * The user's card under the name the user home page registers it; it is {@link UserInfoItem}.
 */
public class UserInfoViewBinder extends UserInfoItem {

    public UserInfoViewBinder(FragmentActivity activity, OnEditListener listener) {
        super(activity, listener);
    }
}
