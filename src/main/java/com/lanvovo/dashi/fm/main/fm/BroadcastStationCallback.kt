package com.lanvovo.dashi.fm.main.fm

/**
 * 广播站回调 (BroadcastStationContract extends it; declares nothing of its own).
 */
interface BroadcastStationCallback
