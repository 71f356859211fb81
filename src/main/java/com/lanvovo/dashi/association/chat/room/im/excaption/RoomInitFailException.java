/*
 * Unchecked exception for a room that failed to initialise; the message is always "room init
 * fail", and the int code carries the specific cause for the caller to branch on.
 */
package com.lanvovo.dashi.association.chat.room.im.excaption;

/**
 * 房间初始化失败
 *
 */
public class RoomInitFailException extends RuntimeException {

    private static final long serialVersionUID = 7628563346196171426L;

    /**
     * These public statics are mutable, so reading one gives whatever value it currently holds.
     */
    public static int error400 = 400;
    public static int error401 = 401;
    public static int error402 = 402;
    public static int error403 = 403;
    public static int error404 = 404;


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
