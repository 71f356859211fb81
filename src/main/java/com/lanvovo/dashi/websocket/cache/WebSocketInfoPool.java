/*
 * Supplies WebSocketInfo items to the keyed pool, capped at eight per key and reset through each
 * item's own reset.
 */
package com.lanvovo.dashi.websocket.cache;

import com.lanvovo.dashi.websocket.WebSocketInfo;

/**
 * WebSocketInfo 对象池
 */
public class WebSocketInfoPool extends AbstractPool<WebSocketInfo> {

    @Override
    public WebSocketInfo resetItem(Poolable<WebSocketInfo> t) {
        return t.reset();
    }

    @Override
    public WebSocketInfo createItem() {
        return new WebSocketInfo();
    }

    @Override
    public int getMaxSize() {
        // A key's ninth and later acquires reuse its least recently used item.
        return 8;
    }
}
