package com.talvavan.lingjidashi.base.lib.http.rx;

/**
 * {@link HttpSubscriber} under the name some callers use.
 */
public class RxObserver<T> extends HttpSubscriber<T> {
}
