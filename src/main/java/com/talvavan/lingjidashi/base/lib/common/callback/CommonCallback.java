package com.talvavan.lingjidashi.base.lib.common.callback;

/**
 * The callback type a request of T takes (nothing in the tree calls a member of it).
 */
public interface CommonCallback<T> {
}
