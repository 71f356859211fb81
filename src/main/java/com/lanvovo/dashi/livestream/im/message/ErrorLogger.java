/*
 * Terminal error callback for the publish restart chain: it writes the throwable's message and
 * stack trace to java.util.logging at WARNING level and emits nothing downstream.
 */
package com.lanvovo.dashi.livestream.im.message;

import io.reactivex.functions.Consumer;

import java.util.logging.Level;
import java.util.logging.Logger;

class ErrorLogger implements Consumer<Throwable> {
    private final PublisherEventHandler handler;

    ErrorLogger(PublisherEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        String errorMsg = "异常信息：" + throwable.getMessage();
        Logger.getLogger(ErrorLogger.class.getName()).log(Level.WARNING, errorMsg, throwable);
    }
}
