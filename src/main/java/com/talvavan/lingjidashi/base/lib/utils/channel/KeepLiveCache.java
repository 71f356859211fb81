package com.talvavan.lingjidashi.base.lib.utils.channel;

import java.util.List;

/**
 * The notifications kept alive by the foreground service, by id (a NotifyCache).
 */
public class KeepLiveCache extends NotifyCache {

    public void putKeepLive(int id, NotifyItem item) {
        put(id, item);
    }

    public List<Integer> getKeepLiveIds() {
        return getIds();
    }
}
