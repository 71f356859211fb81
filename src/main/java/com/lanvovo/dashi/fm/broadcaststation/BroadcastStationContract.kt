/*
 * Declares the callback contract for the broadcast station screens.
 */
package com.lanvovo.dashi.fm.broadcaststation

import com.lanvovo.dashi.fm.main.fm.BroadcastStationCallback

interface BroadcastStationContract : BroadcastStationCallback
