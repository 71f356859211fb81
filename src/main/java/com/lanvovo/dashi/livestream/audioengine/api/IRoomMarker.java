package com.lanvovo.dashi.livestream.audioengine.api;

/**
 * What marks a room to enter (its flag and count), as RoomMarker holds them.
 */
public interface IRoomMarker {
}
