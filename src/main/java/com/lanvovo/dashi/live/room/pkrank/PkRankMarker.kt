package com.lanvovo.dashi.live.room.pkrank

/**
 * pk 榜单标识类
 */
interface PkRankMarker
