/*
 * Resolves a device identifier by trying sources in order: the "device_id" value in default
 * SharedPreferences, the name of the single file in FileConfig.DEVICE_DIR, the telephony device
 * ID, Settings.Secure.ANDROID_ID, an ID hashed from Build fields, and finally a random UUID.
 * isInvalidId decides at each step whether to fall through to the next source. The chosen value is
 * written back to both the preference and the directory, so later calls stop at the first or
 * second step.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.UUID;

import oms.mmc.pay.Encryptor;

/**
 * 获取设备唯一标识符
 */
public class DeviceIdHelper {

    /**
     * 保存deviceId到文件
     */
    public static boolean saveDeviceIdFile(String deviceId) {
        // The ID is stored as the file's name, not its contents, so the directory is emptied first
        // to leave exactly one entry for readDeviceIdFile.
        try {
            boolean mkdirs = false;
            File uuidDir = new File(FileConfig.DEVICE_DIR);
            if (uuidDir.exists()) {
                // 目录已存在时，旧文件全部删除成功后才写入新文件
                mkdirs = true;
                // mkdirs stays true only if every delete succeeds; the first failed delete stops
                // the loop, and the new file is then not created.
                for (File file : uuidDir.listFiles()) {
                    mkdirs = file.delete();
                    if (!mkdirs) {
                        break;
                    }
                }

            } else {
                mkdirs = uuidDir.mkdirs();
            }

            if (mkdirs) {
                File uuidFile = new File(uuidDir, deviceId);
                return uuidFile.createNewFile();
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    public static boolean isInvalidId(String deviceId) {
        // Because && binds tighter than ||, null or empty is invalid, and so is any ID that both
        // starts and ends with five zeros, e.g. "0000012300000".
        return TextUtils.isEmpty(deviceId) || deviceId.startsWith("00000") && deviceId.endsWith("00000");
    }

    /**
     * 生成设备可识别码
     *
     * @return 生成设备可识别码
     */
    public static String generateId() {

        StringBuilder sb = new StringBuilder();
        //25 开头
        sb.append("25");
        // Each Build string adds one digit, its length modulo 10. For example, a MODEL of "Pixel
        // 7" (7 chars) adds 7. With the "25" prefix, the result is a 15-character string that
        // depends only on the field lengths.
        sb.append(Build.BOARD.length() % 10)
                .append(Build.BRAND.length() % 10)
                .append(Build.CPU_ABI.length() % 10)
                .append(Build.DEVICE.length() % 10)
                .append(Build.DISPLAY.length() % 10)
                .append(Build.HOST.length() % 10)
                .append(Build.ID.length() % 10)
                .append(Build.MANUFACTURER.length() % 10)
                .append(Build.MODEL.length() % 10)
                .append(Build.PRODUCT.length() % 10)
                .append(Build.TAGS.length() % 10)
                .append(Build.TYPE.length() % 10)
                .append(Build.USER.length() % 10);

        String serial = "serial_mmc";
        try {
            Class<?> clazz = Build.class;
            // SERIAL is read by reflection; if the lookup or get throws, the fallback string stays
            // in place.
            Field field = clazz.getField("SERIAL");
            serial = field.get(null).toString();
        } catch (Exception ignore) {
        }

        // The digit string's hash fills the high 64 bits and the serial's hash the low 64 bits,
        // each an int widened to long. The same build fields and serial therefore always give the
        // same UUID.
        UUID deviceUuid = new UUID(sb.toString().hashCode(),
                serial.hashCode());
        String uuidStr = deviceUuid.toString();
        return Encryptor.encrypt(uuidStr);
    }

    public static String getDeviceId(Context context) {
        String deviceId;

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        deviceId = sp.getString("device_id", null);
        // Each later source is consulted only when everything before it produced an invalid ID.
        if (isInvalidId(deviceId)) {

            deviceId = readDeviceIdFile();

            if (isInvalidId(deviceId)) {

                deviceId = getTelephonyDeviceId(context);
                if (isInvalidId(deviceId)) {
                    try {
                        // Any exception here leaves the invalid telephony value in place, which
                        // the next check then rejects.
                        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception ignored) {
                    }
                }

                if (isInvalidId(deviceId)) {
                    deviceId = generateId();
                }
                // Last resort for when the encrypted hash itself is judged invalid.
                if (isInvalidId(deviceId)) {
                    // 还没有?!
                    deviceId = UUID.randomUUID().toString();
                }
            }
        }

        // Runs on every call, even when the preference already held a valid ID, so the directory
        // is emptied and rewritten each time.
        sp.edit().putString("device_id", deviceId).apply();
        saveDeviceIdFile(deviceId);
        return deviceId;
    }

    public static String readDeviceIdFile() {
        String deviceId = null;
        try {
            File uuidDir = new File(FileConfig.DEVICE_DIR);
            if (uuidDir.exists()) {
                File[] files = uuidDir.listFiles();
                // More than one file is treated as ambiguous and gives null. An empty directory
                // makes files[0] throw, and the catch also turns that into null.
                if (files.length > 1) {
                    return null;
                }
                deviceId = files[0].getName();
            }
        } catch (Exception ignored) {
        }
        return deviceId;
    }

    public static String getTelephonyDeviceId(Context context) {
        TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        try {
            // getDeviceId can throw, for example a SecurityException when phone-state permission
            // is missing; any exception yields null.
            deviceId = systemService.getDeviceId();
        } catch (Exception ignored) {
        }
        return deviceId;
    }
}
