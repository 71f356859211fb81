/*
 * Listener told when a fragment starts, stops and is destroyed.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

public interface FragmentStateListener {

    void onFragmentStart();

    void onFragmentStop();

    void onFragmentDestroy();
}
