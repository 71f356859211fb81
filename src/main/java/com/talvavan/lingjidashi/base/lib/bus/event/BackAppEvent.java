package com.talvavan.lingjidashi.base.lib.bus.event;

import com.talvavan.lingjidashi.base.lib.event.RxBus;

/**
 * Posts the back-pressed events of the chat pages (a tag and its content) on the app bus
 * ({@link RxBus}), where the pages that wait for them observe the tag.
 */
public final class BackAppEvent {

    private static final BackAppEvent INSTANCE = new BackAppEvent();

    private BackAppEvent() {
    }

    public static BackAppEvent getInstance() {
        return INSTANCE;
    }

    public void post(String tag, Object content) {
        RxBus.getInstance().post(tag, content);
    }
}
