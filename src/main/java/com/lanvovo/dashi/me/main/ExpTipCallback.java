/*
 * Holds a MeFragment and an experience-tip model so that a Kotlin no-argument function, when
 * invoked, shows that tip on that fragment and returns null.
 */
package com.lanvovo.dashi.me.main;

import com.lanvovo.dashi.service.login.User;

import kotlin.jvm.functions.Function0;

/**
 * 经验值提示
 */
public final class ExpTipCallback implements Function0 {
    public final MeFragment fragment;
    public final User.ExpTipModel model;


    public ExpTipCallback(MeFragment fragment, User.ExpTipModel model) {
        this.fragment = fragment;
        this.model = model;
    }


    @Override
    public final Object invoke() {
        fragment.showExpTip(model);
        return null;
    }
}
