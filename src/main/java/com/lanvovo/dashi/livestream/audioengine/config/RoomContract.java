/*
 * Declares an empty interface; it defines no methods for implementers to provide.
 */
package com.lanvovo.dashi.livestream.audioengine.config;

public interface RoomContract {

}
