package com.lanvovo.dashi.livestream.audioengine.config;

/**
 * Empty marker type with no declared behaviour.
 */
public interface RoomMarker {

}
