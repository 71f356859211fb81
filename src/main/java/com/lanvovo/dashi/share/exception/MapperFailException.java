/*
 * Unchecked exception whose message puts a fixed Chinese prefix for a failed parameter mapping
 * before the reason passed in.
 */
package com.lanvovo.dashi.share.exception;

import androidx.annotation.NonNull;

/**
 * 映射失败
 */
public class MapperFailException extends RuntimeException {

    private static final long serialVersionUID = 954309671506549905L;

    public MapperFailException(@NonNull String reason) {
        super("映射参数失败: " + reason);
    }
}
