/*
 * Unchecked exception that takes no arguments and always carries a fixed message telling callers
 * to run ShareProxy's init() first.
 */
package com.lanvovo.dashi.share.exception;

/**
 * ShareProxy异常，未进行初始化工作。
 */
public class ShareProxyInitException extends RuntimeException {

    private static final long serialVersionUID = -5711550470139724190L;

    public ShareProxyInitException() {
        super("未初始化ShareProxy，请调用ShareProxy的init()方法进行初始化");
    }
}
