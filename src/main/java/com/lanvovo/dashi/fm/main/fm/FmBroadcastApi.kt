package com.lanvovo.dashi.fm.main.fm

/**
 * 广播站接口 (BroadcastStation extends it; declares nothing of its own).
 */
interface FmBroadcastApi
