/*
 * Callbacks an observer implements to receive events relayed by LifecycleDispatcher.
 */
package oms.mmc.lib.lifecycle;

import android.os.Bundle;

/**
 * 生命周期监听接口
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    void onActivityCreated(Bundle savedInstanceState);
}
