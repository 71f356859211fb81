/*
 * Keeps ask-teacher settings in one MMKV store that getMmkv opens in multi-process mode, with each
 * getter paired with a setter on the same key. Most keys join the uid read at call time, so after
 * a login change the same calls reach another user's values. getUidSuffixKey puts the uid after
 * the key, while getUidKey, getNewUserKey and getUserIdKey put it before, so a getter and its
 * setter must build the key the same way to meet. The go-assess flag is the only key with no uid.
 * Unset flags read true, the dialog counters 1 and the room count 0.
 */
package com.lanvovo.dashi.answer;

import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.utils.SpUtils;
import com.tencent.mmkv.MMKV;

public class AskTeacherPrefs extends DashiBaseSettings{

    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_USER_FIRST_ENTER_ROOM = "KEY_USER_FIRST_ENTER_ROOM";

    private static final String KEY_IS_NEW_USER = "IS_NEW_USER";
    private static final String KEY_IS_GO_ASSESS = "IS_GO_ASSESS";
    /**
     * These keys get the current uid appended on every call through getUidSuffixKey, like the
     * keys built by getUidKey, getNewUserKey and getUserIdKey.
     */
    private static final String KEY_EIGHT_TRAY_INFO = "eight_tray_ifo";
    /**
     * Built once when the class loads, with the uid current at that moment, whereas
     * isFirstShowGuessYouWant rebuilds its key from the prefix and the uid on every call.
     */
    public static final String KEY_FIRST_SHOW_GUESS_YOU_WANT = "isFirstShowGuessYouWant" + AppConfig.LoginStore.getUid();
    private static final String KEY_FIRST_SHOW_GUESS_YOU_WANT_PREFIX = "isFirstShowGuessYouWant";
    private static final String KEY_SHOW_PLATFORM_RECOMMEND_TEACHER = "isShowPlatformRecommendTeacher";
    private static final String KEY_SHOW_RETAIN_DIALOG_COUNT = "showRetainDialogCount";
    private static final String KEY_ENTER_CONSULT_ROOM_COUNT = "enterConsultRoomCount";
    private static final String KEY_SHOW_FREE_CONSULT_DIALOG_COUNT = "showFreeConsultDialogCount";

    /**
     * Example: with uid "100", "enterConsultRoomCount" becomes "enterConsultRoomCount100".
     */
    private static String getUidSuffixKey(String key) {
        return key + AppConfig.LoginStore.getUid();
    }


    /**
     * Uid comes first, e.g. "100IS_NEW_USER", the opposite order to getUidSuffixKey.
     */
    private static String getNewUserKey(){
        return AppConfig.LoginStore.getUid() + KEY_IS_NEW_USER;
    }

    public static String getNewUserValue(){
        // Empty while the user is new; resetNewUser writes the uid.
        return SpUtils.getString(getMmkv(), getNewUserKey(), "");
    }

    /**
     * 获取弹出挽留弹窗的次数
     *
     * @return
     */
    public static int getShowRetainDialogCount() {
        // Returns 1 until a count has been stored for this uid.
        return SpUtils.getInt(getMmkv(), getUidSuffixKey(KEY_SHOW_RETAIN_DIALOG_COUNT), 1);
    }

    /**
     * 获取用户ID的键
     *
     * @return
     */
    private static String getUserIdKey() {
        return AppConfig.LoginStore.getUid() + KEY_USER_ID;
    }

    /**
     * 获取是否弹出评估界面
     *
     * @return
     */
    public static boolean isGoAssess() {
        // Read with a fixed key, so one value serves all accounts on the device; defaults to true.
        return SpUtils.getBoolean(getMmkv(), KEY_IS_GO_ASSESS, true);
    }

    /**
     * 获取显示免费咨询弹窗的次数
     *
     * @return
     */
    public static int getShowFreeConsultDialogCount() {
        return SpUtils.getInt(getMmkv(), getUidSuffixKey(KEY_SHOW_FREE_CONSULT_DIALOG_COUNT), 1);
    }

    /**
     * 获取进入咨询室的次数
     *
     * @return
     */
    public static int getEnterConsultRoomCount() {
        // Starts at 0, unlike the two dialog counters, which default to 1.
        return SpUtils.getInt(getMmkv(), getUidSuffixKey(KEY_ENTER_CONSULT_ROOM_COUNT), 0);
    }

    /**
     * 获取八字信息
     *
     * @return
     */
    public static String getEightTrayInfo() {
        // Empty string until setEightTrayInfo has stored a value for this uid.
        return SpUtils.getString(getMmkv(), getUidSuffixKey(KEY_EIGHT_TRAY_INFO), "");
    }

    /**
     * 设置免费咨询弹框记录
     *
     * @param count
     */
    public static void setShowFreeConsultDialogCount(int count) {
        SpUtils.putInt(getMmkv(), getUidSuffixKey(KEY_SHOW_FREE_CONSULT_DIALOG_COUNT), count);
    }

    /**
     * 设置用户第一次进入房间
     *
     * @param isFirst
     */
    public static void setUserFirstEnterRoom(boolean isFirst) {
        // Uses the uid-first key, e.g. "100KEY_USER_FIRST_ENTER_ROOM", the same form
        // isUserFirstEnterRoom reads.
        SpUtils.putBoolean(getMmkv(), getUidKey(KEY_USER_FIRST_ENTER_ROOM), isFirst);
    }

    /**
     * 设置进入咨询室次数
     *
     * @param count
     */
    public static void setEnterConsultRoomCount(int count) {
        SpUtils.putInt(getMmkv(), getUidSuffixKey(KEY_ENTER_CONSULT_ROOM_COUNT), count);
    }

    /**
     * 设置八字信息
     *
     * @param info
     */
    public static void setEightTrayInfo(String info) {
        SpUtils.putString(getMmkv(), getUidSuffixKey(KEY_EIGHT_TRAY_INFO), info);
    }

    /**
     * 获取用户ID是否已检查过
     *
     * @return
     */
    public static boolean isUserIdChecked() {
        // True until setUserIdChecked writes a value for this uid.
        return SpUtils.getBoolean(getMmkv(), getUserIdKey(), true);
    }

    /**
     * 获取是否首次显示猜你想要弹框
     *
     * @return
     */
    public static boolean isFirstShowGuessYouWant() {
        return SpUtils.getBoolean(getMmkv(), getUidSuffixKey(KEY_FIRST_SHOW_GUESS_YOU_WANT_PREFIX), true);
    }

    public static boolean isUserFirstEnterRoom() {
        return SpUtils.getBoolean(getMmkv(), getUidKey(KEY_USER_FIRST_ENTER_ROOM), true);
    }

    /**
     * 获取shared
     *
     * @return
     */
    public static MMKV getMmkv() {
        // Looked up again on each call; MULTI_PROCESS_MODE lets the app's other processes read and
        // write the same store.
        return MMKV.mmkvWithID("dashi_ask_teacher", MMKV.MULTI_PROCESS_MODE);
    }

    private static String getUidKey(String key) {
        return AppConfig.LoginStore.getUid() + key;
    }

    /**
     * 设置不是新用户
     */
    public static void resetNewUser()
    {
        // Writes the uid under the per-uid key; getNewUserValue then returns the uid instead of
        // the empty value a new user reads.
        SpUtils.putString(getMmkv(), getNewUserKey(), AppConfig.LoginStore.getUid());
    }


    /**
     * 设置挽留弹框次数
     */
    public static void setShowRetainDialogCount(int count) {
        SpUtils.putInt(getMmkv(), getUidSuffixKey(KEY_SHOW_RETAIN_DIALOG_COUNT), count);
    }

    /**
     * 设置用户ID已经检查过
     *
     * @param isCheck
     */
    public static void setUserIdChecked(boolean isCheck) {
        SpUtils.putBoolean(getMmkv(), getUserIdKey(), isCheck);
    }

    /**
     * 设置是否首次显示猜你想要弹框
     *
     * @param flag
     */
    public static void setFirstShowGuessYouWant(boolean flag) {
        SpUtils.putBoolean(getMmkv(), getUidSuffixKey(KEY_FIRST_SHOW_GUESS_YOU_WANT_PREFIX), flag);
    }

    /**
     * 设置是否弹出评估界面
     */
    public static void setGoAssess(boolean flag) {
        // Writes the same uid-free key that isGoAssess reads.
        SpUtils.putBoolean(getMmkv(), KEY_IS_GO_ASSESS, flag);
    }
}
