/*
 * Static helpers that read device identifiers and locale data. The isC*Sim methods test the
 * subscriber id from TelephonyManager against fixed prefixes. getImei caches a device id, or a
 * generated one, under "IMEI" in the "Mobile" preferences after its first lookup. The remaining
 * methods pass through a UTDevice id and the current configuration's language and country; that
 * preference entry is the only state shared between calls.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ut.device.UTDevice;

import java.util.Random;

public class DeviceInfo {

    /**
     * Reads the subscriber id directly and returns true when it starts with any of five fixed
     * prefixes; a null or empty id, or any exception from the service lookup or the read, yields
     * false.
     */
    public static boolean isCmccSim(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            String imsi = manager.getSubscriberId();
            if (!TextUtils.isEmpty(imsi)) {
                if (imsi.startsWith("46000") || imsi.startsWith("46002")
                        || imsi.startsWith("46007") || imsi.startsWith("46001")
                        || imsi.startsWith("46003")) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;

    }

    /**
     * Goes through getImsi, so unlike isCmccSim an exception from the lookup reaches the caller,
     * and only three prefixes count here.
     */
    public static boolean isCmccSim2(Context context) {

        String imsi = getImsi(context);
        if (!TextUtils.isEmpty(imsi)) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002")
                    || imsi.startsWith("46007")) {
                return true;
            }
        }
        return false;

    }

    public static boolean isCuccSim(Context context) {
        String imsi = getImsi(context);
        if (!TextUtils.isEmpty(imsi)) {
            if (imsi.startsWith("46001")) {
                return true;
            }
        }
        return false;

    }

    public static boolean isCtccSim(Context context) {
        String imsi = getImsi(context);
        if (!TextUtils.isEmpty(imsi)) {
            if (imsi.startsWith("46003")) {
                return true;
            }
        }
        return false;

    }

    /**
     * Has no null check or exception handling, so the returned id may be null and the callers
     * above inherit any exception thrown.
     */
    public static String getImsi(Context context) {
        return ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
    }

     /**
      * Once an "IMEI" entry exists it is returned as stored, whatever isRamdon is, so a generated
      * value saved once stays this device's id.
      */
     public static String getImei(Context context, boolean isRamdon) {
        SharedPreferences sp = context.getSharedPreferences("Mobile", 0);
        String str = sp.getString("IMEI", null);
        if (str == null) {
            try {
                TelephonyManager telephonymanager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                str = telephonymanager.getDeviceId();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The generated id is "t", the last ten digits of the current millisecond time and
            // five random digits, 16 characters in all; a time string ending in 4567890123 gives
            // "t4567890123" plus five digits. It also replaces a real id shorter than ten
            // characters.
            if (isRamdon) {
                if (str == null || str.length() < 10) {
                    String timeStr = System.currentTimeMillis() + "";
                    String timeStamp = timeStr.substring(timeStr.length() - 10,
                            timeStr.length());
                    Random rand = new Random();

                    // 取得5个随机数字
                    str = ("t" + timeStamp + rand.nextInt(10) + rand
                            .nextInt(10) + rand.nextInt(10) + rand.nextInt(10) + rand
                            .nextInt(10));
                }
            }
            // Storing null removes the key in SharedPreferences, so when no id was found and
            // isRamdon is false the next call asks the device again.
            SharedPreferences.Editor editor = context
                    .getSharedPreferences("Mobile", 0).edit();
            editor.putString("IMEI", str);
            editor.commit();
        }
        return str;
    }

    public static String getUtdid(Context context) {
        return UTDevice.getUtdid(context);
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
    
    public static String getCountry(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

}
