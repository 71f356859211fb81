package com.lanvovo.dashi.ucenter.service.item;

import androidx.fragment.app.FragmentActivity;

/**
 * The master's card on the service page under the name the page registers it; it is {@link TeacherInfoViewBinder2}.
 */
public class UserViewBinder extends TeacherInfoViewBinder2 {

    public UserViewBinder(FragmentActivity activity, String modular) {
        super(activity, modular);
    }
}
