// Stand-in for Tencent IM SDK (com.tencent.imsdk, TIM v4 API): the served AAR needs its native library, which does not
// load under Robolectric; this in-process stand-in keeps the called members only (see README, "Stand-ins").
package com.tencent.imsdk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Groups joined by the logged-in user (in memory): joining any group succeeds, quitting one not joined fails. */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private final Set<String> joined = Collections.synchronizedSet(new HashSet<>());

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        joined.add(groupId);
        manager.post(callback::onSuccess);
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        boolean wasIn = joined.remove(groupId);
        TIMManager.getInstance().post(() -> {
            if (wasIn) {
                callback.onSuccess();
            } else {
                callback.onError(10007, "not a member of the group");
            }
        });
    }
}
