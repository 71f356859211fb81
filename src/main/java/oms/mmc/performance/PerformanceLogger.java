/*
 * Builds JSON log records of four kinds (network, crash, start time, ANR), each on top of shared
 * app and device fields taken from PerformanceConfig. Records are kept as one JSON array string in
 * the default MMKV store under logKey. addLog appends a record and triggers uploadCachedLogs once
 * more than ten are stored. uploadCachedLogs sends the whole array with an HTTP PUT and, on a
 * status of 200, drops the records it sent. The uploading flag is shared between these steps and
 * keeps two batches from going out at once. Separately, uploadDeviceInfo posts device details and
 * sets a stored flag when that post succeeds.
 */
package oms.mmc.performance;

import android.os.Build;
import android.text.TextUtils;

import com.deviceid.core.core.helper.DeviceInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;

import oms.mmc.codec.HashUtil;
import oms.mmc.performance.constant.ApiContracts;
import oms.mmc.util.RandomUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceLogger {
    /**
     * MMKV key for the stored log array, kept as JSON text.
     */
    private final String logKey = "log_sp_key";
    /**
     * MMKV key for the boolean that setUserRecorded writes and isUserRecorded reads.
     */
    private final String userKey = "user_sp_key";
    /**
     * Set to true just before a batch is sent and back to false when the response arrives; while
     * it is true, uploadCachedLogs returns at once, but records keep being stored.
     */
    private boolean uploading = false;

    private static PerformanceLogger instance;

    private PerformanceLogger() {
    }

    public static PerformanceLogger getInstance() {
        if (instance == null) {
            instance = new PerformanceLogger();
        }
        return instance;
    }

    /**
     * Any exception is only printed, so the caller may get an object holding only the fields that
     * were put before the failure.
     */
    private JSONObject buildCommonInfo() {
        JSONObject data = new JSONObject();
        try {
            data.put("app_id", PerformanceConfig.getInstance().getAppId());
            data.put("app_name", PerformanceConfig.getInstance().getAppName());
            data.put("app_version", PerformanceConfig.getInstance().getAppVersion());
            data.put("unique_id", PerformanceConfig.getInstance().getUniqueId());
            data.put("sys", "Android");
            data.put("sys_version", Build.VERSION.RELEASE);
            data.put("equipment_brand", Build.BRAND);
            data.put("equipment_code", Build.MODEL);
            data.put("phone_operator", PerformanceConfig.getInstance().getPhoneOperator());
            data.put("network", PerformanceConfig.getInstance().getNetwork());
            data.put("channel", PerformanceConfig.getInstance().getChannel());
            data.put("jailbreak", 0);
            // log_time and log_id each read the clock separately, so the two values can differ
            // slightly.
            data.put("log_time", System.currentTimeMillis());
            data.put("log_id", HashUtil.hash(System.currentTimeMillis() + String.valueOf(RandomUtil.nextLong(10000L, 99999L))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Replaces each digit with a letter (1→a … 9→i, 0→j) and leaves other characters as they are,
     * so "x10y" becomes "xajy". The order of the calls does not matter because each replacement
     * yields a letter, never another digit.
     */
    private String encodeDigits(String originStr) {
        return originStr.replace("1", "a")
                .replace("2", "b")
                .replace("3", "c")
                .replace("4", "d")
                .replace("5", "e")
                .replace("6", "f")
                .replace("7", "g")
                .replace("8", "h")
                .replace("9", "i")
                .replace("0", "j");
    }

    /**
     * If reading the device id throws or returns empty, the request still goes out with an empty
     * ooid, but the recorded flag is then left unset.
     */
    public void uploadDeviceInfo() {
        String cacheKey = "";
        try {
            cacheKey = DeviceInfo.getInstance().getDeviceId();
            if (!TextUtils.isEmpty(cacheKey)) {
                cacheKey = encodeDigits(cacheKey);
            }
        } catch (Exception ignore) {
        }
        // A final copy is needed so the anonymous callback can read the key.
        final String recordKey = cacheKey;

        OkGo.<String>post(ApiContracts.getAddPersonUrl())
                .params("sys", "Android")
                .params("sys_version", Build.VERSION.RELEASE)
                .params("app_name", PerformanceConfig.getInstance().getAppName())
                .params("app_id", PerformanceConfig.getInstance().getAppId())
                .params("app_version", PerformanceConfig.getInstance().getAppVersion())
                .params("channel", PerformanceConfig.getInstance().getChannel())
                .params("equipment_brand", Build.BRAND)
                .params("equipment_code", Build.MODEL)
                .params("unique_id", PerformanceConfig.getInstance().getUniqueId())
                .params("ooid", cacheKey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any successful HTTP response counts; the response body is not inspected,
                        // and errors are ignored.
                        if (!TextUtils.isEmpty(recordKey)) {
                            setUserRecorded();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    public void uploadCachedLogs() {
        if (uploading) {
            return;
        }
        // If the stored text is not valid JSON, the exception below is printed and nothing is
        // sent; uploading stays false because it is only set after parsing succeeds.
        String cacheData = getLogs();
        try {
            JSONArray cacheArr = new JSONArray(cacheData);
            if (cacheArr.length() > 0) {
                uploading = true;
                // The batch size is saved so that the success handler can drop exactly this many
                // leading records.
                final int sentCount = cacheArr.length();
                JSONObject uploadData = new JSONObject();
                uploadData.put("data", cacheArr);
                OkGo.<String>put(ApiContracts.getUploadUrl())
                        .upJson(uploadData)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject resJson = new JSONObject(response.body());
                                    int code = resJson.getInt("status");
                                    // Any other status leaves the stored records untouched, so
                                    // they are sent again on the next attempt.
                                    if (code == 200) {
                                        // Only the sent records are removed; records added while
                                        // the upload was in flight stay stored.
                                        JSONArray current = new JSONArray(getLogs());
                                        JSONArray remaining = new JSONArray();
                                        // With 12 records sent and 3 added during the upload,
                                        // current holds 15 and indices 12–14 are kept.
                                        for (int i = sentCount; i < current.length(); i++) {
                                            remaining.put(current.get(i));
                                        }
                                        saveLogs(remaining);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Reset after every response that reaches onSuccess, including
                                // ones whose body fails to parse, so the next trigger can start a
                                // new upload.
                                uploading = false;
                            }

                            @Override
                            public void onError(Response<String> response) {
                                uploading = false;
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserRecorded() {
        MMKV.defaultMMKV().encode(userKey, true);
    }

    /**
     * Overwrites the whole stored array with the given one.
     */
    public void saveLogs(JSONArray data) {
        MMKV.defaultMMKV().encode(logKey, data.toString());
    }

    public void addLog(JSONObject logObject) {
        // 超过100条时清空缓存
        String cacheData = getLogs();
        try {
            // The size check runs before the append, so once 101 records are stored, the next call
            // discards them all and stores only the new one.
            JSONArray cacheArr = new JSONArray(cacheData);
            if (cacheArr.length() > 100) {
                cacheArr = new JSONArray();
            }
            cacheArr.put(logObject);
            saveLogs(cacheArr);

            // With an empty store, the eleventh record is the first to trigger an upload; while a
            // batch is in flight, later calls reach uploadCachedLogs and return at once.
            if (cacheArr.length() > 10) {
                uploadCachedLogs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Boolean isUserRecorded() {
        // Returns false until setUserRecorded has been called.
        return MMKV.defaultMMKV().decodeBool(userKey, false);
    }

    /**
     * The values are stored as given; duration is taken as an argument and not computed from
     * startTime and endTime.
     */
    public JSONObject buildNetworkLog(String host, String path,
                                      long startTime, long endTime,
                                      String method, long duration,
                                      long requestSize, long responseSize,
                                      int responseCode, String errorBody) {
        JSONObject log = buildCommonInfo();
        try {
            JSONObject attr = new JSONObject();
            attr.put("network_host", host);
            attr.put("network_path", path);
            attr.put("network_start_date", startTime);
            attr.put("network_end_date", endTime);
            attr.put("network_request_method", method);
            attr.put("network_duration", duration);
            attr.put("network_request_data_length", requestSize);
            attr.put("network_response_data_length", responseSize);
            attr.put("network_response_code", responseCode);
            attr.put("network_response_error_body", errorBody);

            log.put("log_type", "network");
            log.put("attr", attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return log;
    }

    public String getLogs() {
        // The "[]" default lets callers parse the result as a JSON array even before anything has
        // been stored.
        return MMKV.defaultMMKV().decodeString(logKey, "[]");
    }

    public JSONObject buildCrashLog(Throwable ex) {
        JSONObject log = buildCommonInfo();
        try {
            JSONObject attr = new JSONObject();
            attr.put("crash_date", System.currentTimeMillis());
            // crash_name is the part of toString() before the first colon, so
            // "java.lang.IllegalStateException: bad" gives "java.lang.IllegalStateException".
            String[] split = ex.toString().split(":");
            if (split.length > 0) {
                attr.put("crash_name", split[0]);
            }
            attr.put("crash_reason", ex.getLocalizedMessage());
            StringBuilder stackBuilder = new StringBuilder();
            // Each frame becomes one line in the form class_method(file), for example
            // "a.B_run(B.java)".
            for (int i = 0; i < ex.getStackTrace().length; i++) {
                stackBuilder.append(ex.getStackTrace()[i].getClassName())
                        .append("_")
                        .append(ex.getStackTrace()[i].getMethodName())
                        .append("(")
                        .append(ex.getStackTrace()[i].getFileName())
                        .append(")\n");
            }
            attr.put("crash_stack", stackBuilder.toString());

            log.put("log_type", "crash");
            log.put("attr", attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return log;
    }

    /**
     * load_array is always sent as an empty array.
     */
    public JSONObject buildStartTimeLog(long duration) {
        JSONObject log = buildCommonInfo();
        try {
            JSONObject attr = new JSONObject();
            attr.put("start_duration", duration);
            attr.put("load_array", new JSONArray());

            log.put("log_type", "start_time");
            log.put("attr", attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return log;
    }

    /**
     * All values are stored exactly as they are passed in.
     */
    public JSONObject buildAnrLog(long duration,
                                  long startTime, long endTime,
                                  String stackInfo) {
        JSONObject log = buildCommonInfo();
        try {
            JSONObject attr = new JSONObject();
            attr.put("anr_duration", duration);
            attr.put("anr_start_date", startTime);
            attr.put("anr_end_date", endTime);
            attr.put("anr_stack_info", stackInfo);

            log.put("log_type", "anr");
            log.put("attr", attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return log;
    }

    public void clearLogs() {
        // Writes the same "[]" text that getLogs returns as its default, so the next upload check
        // finds no records.
        MMKV.defaultMMKV().encode(logKey, "[]");
    }
}
