package com.lanvovo.dashi.live.room.user.action.selection;

/**
 * The user a room operation menu acts on: the states that decide which entries the menu offers.
 */
public interface OperationTarget {
    /** The current user follows this user. */
    boolean isFollowing();

    /** This user was already invited to a seat. */
    boolean isInvited();

    /** This user can already take a seat (so no jump to the top is offered). */
    boolean isSeatUpEnabled();

    /** This user is banned from talking. */
    boolean isTalkBanned();
}
