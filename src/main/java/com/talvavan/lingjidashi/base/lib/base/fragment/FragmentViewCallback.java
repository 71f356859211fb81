/*
 * Declares a layout id getter plus view-binding, preparation and data-loading hooks; no call order
 * is enforced here.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.view.View;

public interface FragmentViewCallback {

  int getLayoutId();

  void onBindView(View viewRoot);

  void onPrepare();

  void onLoadData();
}
