/*
 * Keeps each NotificationOption in a concurrent map keyed by notification id. NotificationHelper
 * puts one in before sending a keep-live start, removes it if the start fails, and reads all ids
 * when stopping everything.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationOptionStore {
    //NotificationOption集合
    private ConcurrentHashMap<Integer, NotificationOption> options = new ConcurrentHashMap<>(16);


    public NotificationOption getOption(int notificationId) {
        return options.get(notificationId);
    }

    public boolean containsOption(int notificationId) {
        return options.containsKey(notificationId);
    }

    /**
     * Ids come from each option's own getNotificationId, not from the map keys, so they match only
     * when an option is stored under its own id. The result is a new list in map iteration order,
     * and it is empty when nothing is stored.
     */
    public List<Integer> getIds() {
        Collection<NotificationOption> collection = options.values();
        List<Integer> list = new ArrayList<>();
        for (NotificationOption option : collection) {
            list.add(option.getNotificationId());
        }
        return list;
    }

    /**
     * A second put for the same id replaces the earlier option.
     */
    public void putOption(int notificationId, NotificationOption option) {
        options.put(notificationId, option);
    }

    public void removeOption(int notificationId) {
        options.remove(notificationId);
    }

    public void clearOptions() {
        options.clear();
    }
}
