/*
 * Holds the integer result codes shared with the server, grouped by number range. The 1001–1011
 * codes concern login and tokens, 1101–1103 order taking, and 1201–1208 designated masters and
 * balance. The 1301–1303 codes concern interrupted consultations, 1401 a consultation in progress,
 * and 1501–1503 calls. The last group holds the standard HTTP status codes. Each constant's value
 * equals the number in its name.
 */
package com.talvavan.lingjidashi.base.lib.bus;

/**
 * 状态码
 */
public class StatusCode {

    //未登录
    public static final int CODE_1001 = 1001;

    //Token过期
    public static final int CODE_1002 = 1002;

    //Token无效
    public static final int CODE_1003 = 1003;

    //过于频繁
    public static final int CODE_1004 = 1004;

    //不能为空
    public static final int CODE_1005 = 1005;

    //无此权限
    public static final int CODE_1006 = 1006;

    //需要手机验证码登录
    public static final int CODE_1007 = 1007;

    //Token在其他设备过期
    public static final int CODE_1008 = 1008;

    //当前设备未绑定
    public static final int CODE_1009 = 1009;

    //时间不合法
    public static final int CODE_1010 = 1010;

    //历法未同步
    public static final int CODE_1011 = 1011;

    //等待接单
    public static final int CODE_1101 = 1101;

    //接单中
    public static final int CODE_1102 = 1102;

    //不可，接单中（只能弹大师端的）
    public static final int CODE_1103 = 1103;

    //指定
    public static final int CODE_1201 = 1201;
    //指定他人
    public static final int CODE_1202 = 1202;
    //点测余额不足
    public static final int CODE_1203 = 1203;
    //指定次数用完
    public static final int CODE_1205 = 1205;
    //指定过期
    public static final int CODE_1206 = 1206;
    //余额不足
    public static final int CODE_1207 = 1207;
    //语音测算中
    public static final int CODE_1208 = 1208;

    //中断点测1|1303已评价未付款 1301未评价 1302已评价已付款
    public static final int CODE_1301 = 1301;

    /**
     * Rated and already paid, one of the three interrupted-consultation states listed above.
     */
    public static final int CODE_1302 = 1302;

    /**
     * Rated but not yet paid.
     */
    public static final int CODE_1303 = 1303;

    //点测中
    public static final int CODE_1401 = 1401;

    // 呼叫中，禁止其他操作
    public static final int CODE_1501 = 1501;
    //对方忙
    public static final int CODE_1502 = 1502;
    //对方离线
    public static final int CODE_1503 = 1503;

    // Http通用响应码
    public static final int CODE_200 = 200;
    /**
     * These are standard HTTP meanings: 400 bad request, 401 unauthorized, 404 not found and 500
     * server error.
     */
    public static final int CODE_400 = 400;
    public static final int CODE_401 = 401;
    public static final int CODE_404 = 404;
    public static final int CODE_500 = 500;
}
