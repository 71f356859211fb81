/*
 * Callbacks a fragment's host implements: layout id, attach, view binding and readiness.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.view.View;

public interface FragmentHost {
    int getLayoutResId();

    void onFragmentAttached();

    void onBindView(View view);

    void onFragmentReady();
}
