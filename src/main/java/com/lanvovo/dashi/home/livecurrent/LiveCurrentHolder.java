package com.lanvovo.dashi.home.livecurrent;

import com.lanvovo.dashi.service.home.LiveCurrentModel;

/**
 * Process-wide holder for the current live model; the value is null until set and is shared by
 * every caller.
 */
public class LiveCurrentHolder {
    private LiveCurrentModel currentModel;

    /**
     * The nested holder class defers creating the single instance until the first getInstance
     * call, and class initialisation makes that creation happen once.
     */
    private static final class InstanceHolder {
        private static final LiveCurrentHolder instance = new LiveCurrentHolder();
    }

    public static LiveCurrentHolder getInstance() {
        return InstanceHolder.instance;
    }

    public void setCurrentModel(LiveCurrentModel currentModel) {
        this.currentModel = currentModel;
    }
    public LiveCurrentModel getCurrentModel() {
        return currentModel;
    }
}
