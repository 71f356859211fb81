/*
 * Lists the functions a web page can call on the app. Most come in two or more overloads that take
 * nothing, a parameter string, or a parameter string plus a callback name. The String methods
 * return their answer directly to the page. The void ones act on the app, such as login, payment,
 * sharing and opening windows.
 */
package oms.mmc.web;

/**
 * 网页通过 MMCJsCallJava（"lingjiWebApp"）调用的应用功能。
 */
public interface JsBridge {
    String MMCGetCommonParams();
    String MMCGetCommonParams(String parms);
    String MMCOnlineGetUserInfo(String parms);
    String MMCOnlineGetUserInfo(String parms, String callback);
    String getAppInfo();
    String getAppInfo(String parms);
    String getDeviceInfo();
    String getDeviceInfo(String parms);
    String getLastUserInfoFromApp();
    String getLastUserInfoFromApp(String parms);
    String getUserInfo();
    String getUserInfo(String parms);
    void MMCCloseWindow();
    void MMCCloseWindow(String parms);
    void MMCComment();
    void MMCComment(String parms);
    /**
     * MMCDailySign has no no-argument form; it always needs a parameter string.
     */
    void MMCDailySign(String parms);
    void MMCDailySign(String parms, String callback);
    void MMCDownLoadApp(String parms);
    void MMCGoto(String parms);
    void MMCGoto(String parms,String callback);
    void MMCLocalNotification(String parms);
    void MMCLocalNotification(String parms, String callback);
    void MMCLogin();
    void MMCLogin(String parms);
    /**
     * MMCLogout and showAd take no parameter and have no overloads.
     */
    void MMCLogout();
    void MMCOnlinePay(String parms);
    void MMCOnlinePay(String parms,String callback);
    void MMCOnlineUserInfo(String parms);
    void MMCOnlineUserInfo(String parms, String callback);
    void MMCOpenWindow(String parms);
    void MMCOpenWindow(String parms, String callback);
    void MMCRegist();
    void MMCRegist(String parms);
    void MMCShare(String parms);
    void MMCShare(String parms, String callback);
    void QimingAskForWechat(String parms);
    void QimingAskForWechat(String parms, String callback);
    void QimingDashiMsg(String parms);
    void QimingDashiMsg(String parms, String callback);
    void QimingShowPaidTipsDialog(String parms);
    void QimingShowPaidTipsDialog(String parms, String callback);
    void showAd();
}
