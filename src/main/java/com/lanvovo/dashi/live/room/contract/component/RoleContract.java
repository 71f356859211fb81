package com.lanvovo.dashi.live.room.contract.component;

/**
 * The room's role component: applies the user's role (visitor, forbidden, normal, seat queue, seat up) and answers who is host or manager.
 */
public interface RoleContract {

    void applyForbidRole();

    void applyVisitorRole();

    void tooYoung();

    void refreshNormalRole();

    void refreshSeatQueueRole();

    void refreshSeatUpRole();

    boolean isRoomHost(String userId);

    boolean isRoomManager(String userId);

    boolean isRegularUser();
}
