/*
 * Stores FM player settings and a daily audio-limit flag in the MMKV store named dashi_fm, opened
 * in multi-process mode so separate processes see the same values. Every accessor fetches that
 * store through getPrefs() and reads or writes one key through MmkvUtils. checkAndResetDaily()
 * must run before isAudioLimit() for the flag to clear on a new day, since the getter never clears
 * it.
 */
package com.lanvovo.dashi.fm;

import com.talvavan.lingjidashi.base.lib.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description FM偏好
 */
public class FmPreferences {

    private static final String date = "fm_date";
    private static final String openStatus = "fm_open_status";
    //音频倍速
    private static final String rateIndex = "fm_rate_index";
    //是否已限制使用音频
    private static final String isAudioLimit = "fm_is_audio_limit";
    private static final String audioId = "fm_audio_id";
    private static final String playTypeIndex = "fm_play_type_index";
    /**
     * Public, unlike the other keys, so other code can address this entry directly.
     */
    public static final String haveSelectContentTag = "fm_have_select_content_tag";


    public static void setRateIndex(int index) {
        MmkvUtils.putInt(getPrefs(), rateIndex, index);
    }

    public static void setPlayTypeIndex(int index) {
        MmkvUtils.putInt(getPrefs(), playTypeIndex, index);
    }

    public static void setOpenStatus(String isDisplay) {
        MmkvUtils.putString(getPrefs(), openStatus, isDisplay);
    }

    public static void setHaveSelectContentTag(boolean b) {
        MmkvUtils.putBoolean(getPrefs(), haveSelectContentTag, b);
    }

    public static void setDate(String isDate) {
        MmkvUtils.putString(getPrefs(), date, isDate);
    }

    public static void setAudioLimit(boolean isLimit) {
        MmkvUtils.putBoolean(getPrefs(), isAudioLimit, isLimit);
    }

    public static void setAudioId(String id) {
        MmkvUtils.putString(getPrefs(), audioId, id);
    }

    /**
     * Compares the stored date string with today's yyyy-MM-dd in the device's default time zone;
     * while no date is stored the default is empty, so the call clears the limit and records
     * today.
     */
    public static void checkAndResetDaily() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String lastDate = MmkvUtils.getString(getPrefs(), date, "");
        String currentDate = sdf.format(new Date(System.currentTimeMillis()));
        // 如果日期不同，说明是新的一天
        if (!lastDate.equals(currentDate)) {
            //重置音频限制
            setAudioLimit(false);
            // 更新日期
            setDate(currentDate);
        }
    }

    public static boolean isAudioLimit() {
        return MmkvUtils.getBoolean(getPrefs(), isAudioLimit, false);
    }

    private static MMKV getPrefs() {
        return MMKV.mmkvWithID("dashi_fm", MMKV.MULTI_PROCESS_MODE);
    }

    /**
     * Defaults to 2 when no rate index has been stored.
     */
    public static int getRateIndex() {
        return MmkvUtils.getInt(getPrefs(), rateIndex, 2);
    }

    public static int getPlayTypeIndex() {
        return MmkvUtils.getInt(getPrefs(), playTypeIndex, 0);
    }

    public static String getOpenStatus() {
        return MmkvUtils.getString(getPrefs(), openStatus, "open");
    }

    public static boolean isHaveSelectContentTag() {
        return MmkvUtils.getBoolean(getPrefs(), haveSelectContentTag,false);
    }

    public static String getAudioId() {
        return MmkvUtils.getString(getPrefs(), audioId, "");
    }

}
