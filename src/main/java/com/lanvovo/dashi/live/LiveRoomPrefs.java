/*
 * Reads and writes small live-room preferences in one MMKV store with id "dashi_live", opened in
 * multi-process mode through getStore(). Values therefore persist and can be shared by processes
 * that open the same id. Fixed keys hold booleans and strings. Per-room or per-user entries append
 * an id to a key prefix, so each id gets its own entry. Getters return defaults when nothing has
 * been saved.
 */
package com.lanvovo.dashi.live;

import com.talvavan.lingjidashi.base.lib.utils.MmkvUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.tencent.mmkv.MMKV;

public class LiveRoomPrefs {
    private static final String KEY_VISITOR_NAME = "ROOM_VISITOR_NAME";
    private static final String KEY_HOST_FIRST_ENTER_LIVE = "ROOM_HOST_FIRST_ENTER_LIVE";
    private static final String KEY_CALL_NEED_KNOW = "ROOM_CALL_NEED_KNOW";
    private static final String KEY_FIRST_ENTER = "ROOM_FIRST_ENTER";
    private static final String KEY_SHARE_MSG_TIME = "room_send_share_msg_time_string";
    private static final String KEY_FIRST_HIDE_UPSEAT_MIC_TIP = "room_first_hide_upseat_mic_tip";
    private static final String KEY_FIRST_HIDE_FOLLOW_TIP = "room_first_hide_follow_tip";
    private static final String KEY_APPLY_SEAT_INFO = "apply_seat_info";

    /**
     * The caller's key shares one namespace with the fixed keys below, so reusing one of those
     * names overwrites that entry.
     */
    public static void saveString(String key, String value){
        MmkvUtils.putString(getStore(),key,value);
    }

    public static void saveShareMsgTime(String lId) {
        // Writes today's date as an eight-digit yyyyMMdd string under the prefix plus lId; each
        // lId keeps one stamp, replaced on every call.
        MmkvUtils.putString(getStore(), KEY_SHARE_MSG_TIME.concat(lId), TimeFormatter.formatNow("yyyyMMdd"));
    }

    public static void setHostFirstEnterLive(boolean first) {
        MmkvUtils.putBoolean(getStore(), KEY_HOST_FIRST_ENTER_LIVE, first);
    }

    public static void setFirstHideUpseatMicTip() {
        MmkvUtils.putBoolean(getStore(), KEY_FIRST_HIDE_UPSEAT_MIC_TIP, true);
    }

    public static void setFirstEnter(boolean firstEnter) {
        MmkvUtils.putBoolean(getStore(), KEY_FIRST_ENTER, firstEnter);
    }

    public static void setCallNeedKnow(boolean need) {
        MmkvUtils.putBoolean(getStore(), KEY_CALL_NEED_KNOW, need);
    }

    public static void saveFlag(String flagKey, boolean flag) {
        MmkvUtils.putBoolean(getStore(), flagKey, flag);
    }

    public static void saveApplySeatInfo(String apply, String userId) {
        // Keyed by prefix plus userId. A null id makes String.concat throw NullPointerException,
        // and this holds for every concat-built key in this class.
        MmkvUtils.putString(getStore(), KEY_APPLY_SEAT_INFO.concat(userId), apply);
    }

    /**
     * Defaults to true until something is saved. The two hide-tip getters below default to false
     * instead.
     */
    public static boolean isHostFirstEnterLive() {
        return MmkvUtils.getBoolean(getStore(), KEY_HOST_FIRST_ENTER_LIVE, true);
    }

    public static boolean isFirstHideUpseatMicTip() {
        return MmkvUtils.getBoolean(getStore(), KEY_FIRST_HIDE_UPSEAT_MIC_TIP, false);
    }

    public static boolean isFirstHideFollowTip() {
        return MmkvUtils.getBoolean(getStore(), KEY_FIRST_HIDE_FOLLOW_TIP, false);
    }

    public static boolean isFirstEnter() {
        return MmkvUtils.getBoolean(getStore(), KEY_FIRST_ENTER, true);
    }

    public static boolean isCallNeedKnow() {
        return MmkvUtils.getBoolean(getStore(), KEY_CALL_NEED_KNOW, true);
    }

    /**
     * A key never written through saveFlag reads as true, so a flag turns off only after false is
     * saved.
     */
    public static boolean isFlagSet(String flagKey) {
        return MmkvUtils.getBoolean(getStore(), flagKey, true);
    }

    public static void setFirstHideFollowTip() {
        MmkvUtils.putBoolean(getStore(), KEY_FIRST_HIDE_FOLLOW_TIP, true);
    }

    /**
     * Looks the store up by id on each call instead of holding an instance.
     */
    public static MMKV getStore() {
        return MMKV.mmkvWithID("dashi_live", MMKV.MULTI_PROCESS_MODE);
    }

    public static String getString(String key) {
        return MmkvUtils.getString(getStore(), key, "");
    }

    public static String getShareMsgTime(String id) {
        return MmkvUtils.getString(getStore(), KEY_SHARE_MSG_TIME.concat(id), "");
    }

    public static String getApplySeatInfo(String userId) {
        return MmkvUtils.getString(getStore(), KEY_APPLY_SEAT_INFO.concat(userId), "");
    }

    /** When this user last entered the room (after the audio engine's login); one entry per room id. */
    public static void saveRoomEnterTime(String lId, long time) {
        // The time is stored as decimal text, e.g. 5000 becomes "5000", so a reader must parse it
        // back to long.
        MmkvUtils.putString(getStore(), KEY_ROOM_ENTER_TIME.concat(lId), String.valueOf(time));
    }

    private static final String KEY_ROOM_ENTER_TIME = "room_enter_time";

    /** Sets the follow tip's hidden flag either way (ViewComponent clears it again). */
    public static void setFirstHideFollowTip(boolean hidden) {
        // Unlike the no-argument overload, which always writes true, this can also reset the flag
        // to false.
        MmkvUtils.putBoolean(getStore(), KEY_FIRST_HIDE_FOLLOW_TIP, hidden);
    }
}
