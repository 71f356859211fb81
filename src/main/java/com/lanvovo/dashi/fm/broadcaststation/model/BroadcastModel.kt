package com.lanvovo.dashi.fm.broadcaststation.model

/**
 * 描述：广播站数据类
 */
class BroadcastModel {
}
