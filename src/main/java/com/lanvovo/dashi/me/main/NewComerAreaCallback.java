/*
 * Holds a MeFragment and an RAdapter so that a Kotlin one-argument function, given a
 * NewComerAreaModel, makes the fragment bind it into that adapter; a non-null argument of another
 * type makes the cast throw.
 */
package com.lanvovo.dashi.me.main;

import com.lanvovo.dashi.service.mine.NewComerAreaModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import kotlin.jvm.functions.Function1;

/**
 * 新手专区数据交给 MeFragment 绑定到列表
 */
public final class NewComerAreaCallback implements Function1 {
    public final MeFragment fragment;
    public final RAdapter adapter;



    public NewComerAreaCallback(MeFragment fragment, RAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }


    @Override
    public final Object invoke(Object a) {
        fragment.bindNewComerArea(adapter, (NewComerAreaModel) a);
        return null;
    }


}
