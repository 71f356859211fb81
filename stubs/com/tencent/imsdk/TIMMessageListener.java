// Stand-in for Tencent IM SDK (com.tencent.imsdk, TIM v4 API): the served AAR needs its native library, which does not
// load under Robolectric; this in-process stand-in keeps the called members only (see README, "Stand-ins").
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** @return true when the batch is consumed and later listeners should not get it */
    boolean onNewMessages(List<TIMMessage> msgs);
}
