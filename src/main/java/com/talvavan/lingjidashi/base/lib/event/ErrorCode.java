/*
 * Holds int response-code constants, each named `CODE_` plus its own value, for callers to compare
 * against a code from a response. Because they are static final compile-time constants, the
 * compiler copies the values into calling classes. Changing a value therefore takes effect only in
 * callers that are recompiled.
 */
package com.talvavan.lingjidashi.base.lib.event;

/**
 * Numeric response code constants.
 */
public class ErrorCode {
    /**
     * The four-digit codes run from 1001–1011, 1101–1103, 1201–1208 with no 1204, 1301–1303, 1401
     * and 1501–1503.
     */
    public static final int CODE_1503 = 1503;
    public static final int CODE_1502 = 1502;
    public static final int CODE_1501 = 1501;
    public static final int CODE_1401 = 1401;
    public static final int CODE_1303 = 1303;
    public static final int CODE_1302 = 1302;
    public static final int CODE_1301 = 1301;
    public static final int CODE_1208 = 1208;
    public static final int CODE_1207 = 1207;
    public static final int CODE_1206 = 1206;
    public static final int CODE_1205 = 1205;
    public static final int CODE_1203 = 1203;
    public static final int CODE_1202 = 1202;
    public static final int CODE_1201 = 1201;
    public static final int CODE_1103 = 1103;
    public static final int CODE_1102 = 1102;
    public static final int CODE_1101 = 1101;
    public static final int CODE_1011 = 1011;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1009 = 1009;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1001 = 1001;

    /**
     * The three-digit group holds 500, 404, 401, 400 and 200.
     */
    public static final int CODE_500 = 500;
    public static final int CODE_404 = 404;
    public static final int CODE_401 = 401;
    public static final int CODE_400 = 400;
    public static final int CODE_200 = 200;
}
