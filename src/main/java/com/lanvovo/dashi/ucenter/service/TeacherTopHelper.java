package com.lanvovo.dashi.ucenter.service;

import androidx.fragment.app.FragmentActivity;

/**
 * The service page's master header under the name the page uses; it is {@link TeacherInfoHeader}.
 */
public class TeacherTopHelper extends TeacherInfoHeader {

    public TeacherTopHelper(FragmentActivity activity, String source) {
        super(activity, source);
    }
}
