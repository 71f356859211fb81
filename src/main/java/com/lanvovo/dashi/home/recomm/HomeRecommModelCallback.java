/*
 * Kotlin function that holds one HomeRecommFragment and one RAdapter, and on each invoke hands the
 * adapter and the received HomeRecommendModel to the fragment's l1, returning null.
 */
package com.lanvovo.dashi.home.recomm;

import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeRecommModelCallback implements Function1<HomeRecommendModel, Unit> {
    public final HomeRecommFragment fragment;
    public final RAdapter adapter;

    public HomeRecommModelCallback(HomeRecommFragment fragment, RAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(HomeRecommendModel recommModel) {
        fragment.l1(adapter, recommModel);
        return null;
    }
}
