/*
 * Unchecked exception with a fixed message: stream push retry reached its maximum count and was
 * abandoned.
 */
package com.lanvovo.dashi.livestream.exception;

public class PublishStreamRestartAbandonException extends RuntimeException {
    private static final long serialVersionUID = 168054498850237873L;

    public PublishStreamRestartAbandonException() {
        super("推流重试到达最大重试次数，放弃重试");
    }
}
