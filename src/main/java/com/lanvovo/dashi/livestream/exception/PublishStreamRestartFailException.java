/*
 * Unchecked exception with a fixed message saying a stream push reconnect failed.
 */
package com.lanvovo.dashi.livestream.exception;

public class PublishStreamRestartFailException extends RuntimeException {
    private static final long serialVersionUID = -3669951806877534283L;

    public PublishStreamRestartFailException() {
        super("推流重连失败");
    }
}
