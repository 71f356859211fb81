/*
 * Kotlin two-argument function that casts its arguments to a newcomer-area teacher and a String,
 * passes them to the fragment's teacher-click handler and returns null.
 */
package com.lanvovo.dashi.me.main;

import com.lanvovo.dashi.service.mine.NewComerAreaModel;

/**
 * 将新手专区老师及其附带字符串转交给 MeFragment
 */
public final class TeacherCallback implements kotlin.jvm.functions.Function2 {
    public final MeFragment fragment;

    public TeacherCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        fragment.onNewComerTeacherClick((NewComerAreaModel.Voc.Teacher) a, (String) b);
        return null;
    }
}
