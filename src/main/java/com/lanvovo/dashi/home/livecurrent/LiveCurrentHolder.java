package com.lanvovo.dashi.home.livecurrent;

import com.lanvovo.dashi.service.home.LiveCurrentModel;

/**
 * The live room (or FM live) the user is in now, as HomeService records it; home's floating live
 * button reads it. Null while the user is in none.
 */
public class LiveCurrentHolder {

    private static final LiveCurrentHolder INSTANCE = new LiveCurrentHolder();

    private volatile LiveCurrentModel currentModel;

    private LiveCurrentHolder() {
    }

    public static LiveCurrentHolder getInstance() {
        return INSTANCE;
    }

    public LiveCurrentModel getCurrentModel() {
        return currentModel;
    }

    public void setCurrentModel(LiveCurrentModel currentModel) {
        this.currentModel = currentModel;
    }
}
