/*
 * Declares three no-argument callbacks named for showing, hiding and a refresh signal; when each
 * one runs is left to the callers.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

public interface FragmentLifecycleListener {

  void onShow();

  void onHide();

  void onRefresh2();
}
