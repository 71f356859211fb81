package com.lanvovo.dashi.fm.broadcaststation

import com.lanvovo.dashi.fm.main.fm.FmBroadcastApi

/**
 * 描述：广播站
 *
 */
interface BroadcastStation : FmBroadcastApi {

}
