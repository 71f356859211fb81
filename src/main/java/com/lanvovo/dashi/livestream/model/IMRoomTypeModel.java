package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * One type tag of a room, as listed in the room info.
 */
public class IMRoomTypeModel implements Serializable {
}
