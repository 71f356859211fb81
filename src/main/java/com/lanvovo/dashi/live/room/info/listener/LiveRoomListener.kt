package com.lanvovo.dashi.live.room.info.listener

/**
 * Marker interface for live room listeners.
 */
interface LiveRoomListener
