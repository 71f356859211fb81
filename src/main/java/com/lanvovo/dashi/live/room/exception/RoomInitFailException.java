/*
 * Unchecked exception for a failed room initialization that carries an integer code. The message
 * never changes, so callers must read getErrorCode to tell one failure from another.
 */
package com.lanvovo.dashi.live.room.exception;

public class RoomInitFailException extends RuntimeException {
    private static final long serialVersionUID = 7628563346196171426L;

    public static int error400 = 400;
    public static int error401 = 401;
    public static int error402 = 402;
    public static int error403 = 403;
    public static int error404 = 404;

    /**
     * The value is not limited to the listed constants.
     */
    private int errorCode;

    public RoomInitFailException(int errorCode) {
        super("room init fail");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
