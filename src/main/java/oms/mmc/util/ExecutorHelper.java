/*
 * Uploads a JSON description of the device no more often than a stored upload record allows.
 * uploadIfNeeded reads that record from default SharedPreferences and either returns or calls
 * uploadDeviceInfo. uploadDeviceInfo fetches the device ID on a background thread, builds a
 * DeviceInfo on the main thread and posts it over HTTP. The request callbacks call
 * saveUploadRecord, which stores the outcome as JSON under one preference key for the next
 * uploadIfNeeded check. Each step returns early when AppHelper.isActivityGone reports the context
 * unusable.
 */
package oms.mmc.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.base.http.error.HttpError;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.model.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ExecutorHelper {

    private static final String UPLOAD_DEVICE_INFO_KEY = "mmc_sdk_sp_upload_device_info";

    /**
     * 上传成功后，同一版本不再上传；上传失败时，同一天最多尝试3次.
     */
    public static void uploadIfNeeded(Context context) {
        if (AppHelper.isActivityGone(context)) {
            return;
        }

        // A missing or unparsable record counts as no history, so the upload goes ahead.
        UploadRecord record = loadUploadRecord(context);
        if (record != null) {
            if (record.isSuccess) {
                String ver = PackageUtils.getVersionName(context);
                // After a success, the device is uploaded again only when the version name
                // differs; e.g. stored "1.2" against current "1.3" uploads again.
                if (record.version.equals(ver)) {
                    return;
                }

            } else {
                String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
                // After failures, a count of 3 dated today blocks further attempts until the date
                // string changes. A failure record from an earlier day never blocks.
                if (day.equals(record.date) && record.count >= 3) {
                    return;
                }
            }
        }

        uploadDeviceInfo(context);
    }

    public static void saveUploadRecord(Context context, boolean isSuccess) {
        if (AppHelper.isActivityGone(context)) {
            return;
        }

        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String ver = PackageUtils.getVersionName(context);
        final UploadRecord curRecord;
        // A success resets count to 1 and stores the current version, which uploadIfNeeded later
        // compares against.
        if (isSuccess) {
            curRecord = new UploadRecord();
            curRecord.count = 1;
            curRecord.isSuccess = true;
            curRecord.date = day;
            curRecord.version = ver;

        } else {
            UploadRecord record = loadUploadRecord(context);
            if (record != null) {
                // Failures are counted per day. For example, a stored count of 2 for today becomes
                // 3 and blocks uploads, while a record dated yesterday restarts at 1. A prior
                // success record is also turned into a failure record here.
                if (!day.equals(record.date)) {
                    record.count = 1;
                } else {
                    record.count++;
                }
            } else {
                record = new UploadRecord();
                record.count = 1;
            }
            record.isSuccess = false;
            record.date = day;
            record.version = ver;
            curRecord = record;
        }

        JSONObject json = new JSONObject();
        try {
            // Keys must match those loadUploadRecord reads, including the spelling "isuccess".
            json.put("isuccess", curRecord.isSuccess);
            json.put("count", curRecord.count);
            json.put("date", curRecord.date);
            json.put("version", curRecord.version);
            // apply updates the in-memory preferences at once and writes to disk later, so an
            // immediate loadUploadRecord already sees this record.
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit().putString(UPLOAD_DEVICE_INFO_KEY, json.toString()).apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void uploadDeviceInfo(final Context context) {
        // doInBackground runs on a worker thread; onPostExecute runs on the main thread, where the
        // record checks and the request happen.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                if (AppHelper.isActivityGone(context)) {
                    return null;
                }
                return MetaDataHelper.getDeviceId();
            }

            @Override
            protected void onPostExecute(final String deviceId) {
                super.onPostExecute(deviceId);
                if (AppHelper.isActivityGone(context)) {
                    return;
                }

                // An empty ID ends the attempt without saving a record, so it doesn't count toward
                // the daily limit of three.
                if (TextUtils.isEmpty(deviceId)) {
                    return;
                }

                DeviceInfo info = buildDeviceInfo(context, deviceId);
                String data = DeviceInfo.toJson(info).toString();

                // The whole DeviceInfo JSON is sent as the single parameter "data".
                HttpRequest r = new HttpRequest.Builder("http://datacenter.example/api/collect").setMethod(1)
                        .addParam("data", data)
                        .build();
                MMCHttpClient.getInstance(context).request(r, new DefaultHttpListener<String>() {

                    @Override
                    public void onSuccess(String result) {
                        if (AppHelper.isActivityGone(context)) {
                            return;
                        }
                        // Recording success blocks further uploads until the version name changes.
                        saveUploadRecord(context, true);

                        String msg = "新接口上传设备信息成功 : " + result;
                    }

                    public void onFailure(HttpError error) {
                        if (AppHelper.isActivityGone(context)) {
                            return;
                        }
                        saveUploadRecord(context, false);

                        String msg = "新接口上传设备信息失败!!!";
                        DebugLog.log_d("[mmcsdk] [upload]", msg);
                    }
                }, this);
            }
        }.execute();
    }

    public static UploadRecord loadUploadRecord(Context context) {
        if (AppHelper.isActivityGone(context)) {
            return null;
        }

        // Any JSONException, including a missing key, gives null, which uploadIfNeeded treats the
        // same as having no record.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(UPLOAD_DEVICE_INFO_KEY, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                UploadRecord record = new UploadRecord();
                record.isSuccess = object.getBoolean("isuccess");
                record.count = object.getInt("count");
                record.date = object.getString("date");
                record.version = object.getString("version");
                return record;

            } catch (JSONException e) {
                return null;
            }
        }

        return null;
    }

    public static DeviceInfo buildDeviceInfo(Context context, String deviceId) {
        DeviceInfo info = new DeviceInfo();
        // Returns an empty DeviceInfo rather than null, so callers can always serialize the
        // result.
        if (AppHelper.isActivityGone(context)) {
            return info;
        }

        // An exception partway through keeps the fields already set and returns a partly filled
        // object.
        try {
            Locale locale;
            info.packageName = context.getPackageName();
            info.appName = PackageUtils.getOwnAppName(context);
            info.appLabel = PackageUtils.getOwnAppName(context);
            info.channel = AnalyticsHelper.getChannel(context);

            String pushToken = null;
            try {
                // Class.forName checks that the push SDK is on the classpath. When it is absent,
                // the exception is logged and pushToken stays null.
                Class.forName("com.umeng.message.PushAgent");
                pushToken = PushAgent.getInstance(context).getRegistrationId();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                DebugLog.log_w("没有引入友盟PushSDK");
            }
            // An empty token leaves info.pushToken at its default value.
            if (!TextUtils.isEmpty(pushToken)) {
                info.pushToken = pushToken;
            }
            info.deviceId = deviceId;
            info.model = Build.MODEL;
            locale = context.getResources().getConfiguration().locale;
            info.language = locale.getLanguage();
            info.country = locale.getCountry();
            info.osVersion = Build.VERSION.RELEASE;
            info.platform = 2;
            info.versionName = AnalyticsHelper.getVersionName(context);
            info.timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
            info.versionCode = MetaDataHelper.getPlatform(context);
            info.extra = deviceId;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Decoded form of the stored JSON. count is the number of failed attempts on date, and is
     * reset to 1 whenever isSuccess becomes true.
     */
    public static class UploadRecord {

        public boolean isSuccess;
        public int count;
        public String date;
        public String version;
    }

}
