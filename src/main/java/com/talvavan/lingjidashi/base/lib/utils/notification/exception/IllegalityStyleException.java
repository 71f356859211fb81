/*
 * Unchecked exception whose only constructor sets a fixed message about an unsupported style.
 */
package com.talvavan.lingjidashi.base.lib.utils.notification.exception;

/**
 * @className: IllegalityStyleException
 * @description: 非法格式, 运行时异常.
 */
public class IllegalityStyleException extends RuntimeException {
    /**
     * A fixed id keeps the serialized form stable.
     */
    private static final long serialVersionUID = -8407000582688863115L;

    public IllegalityStyleException() {
        super("非法风格，不是可支持的风格");
    }
}
