/*
 * Decides whether to pop up a promotional dialog, and shows it. The constructor fetches an ad
 * config JSON unless one is cached and was fetched today. It stores the JSON in the "ADLOGIC"
 * shared preferences and starts downloading the image it names. checkAndShow counts its calls, and
 * from the fourth call on it parses the cached JSON into an AdInfo. It then runs a chain of gates
 * (enabled, not already acted on, two days since the last show, image on disk, target app not
 * installed at the required version) and shows the dialog one second later. All lasting state (the
 * JSON, the timestamps, the call count and the last acted-on JSON) lives in those preferences.
 */
package oms.mmc.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;

import oms.mmc.R;
import oms.mmc.numerology.LunarCalendarUtil;
import oms.mmc.util.StringUtils;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.AppHelper;
import oms.mmc.util.FileConstants;
import oms.mmc.util.ApiContracts;
import oms.mmc.util.DebugLog;
import oms.mmc.security.digest.Md5Utils;

import org.json.JSONObject;

public class AdDialog {

    /**
     * LAST_SHOW_ACTION holds the whole JSON of an ad that was clicked, closed with the box ticked,
     * or found already installed. Matching against it suppresses that exact config.
     */
    private static final String LAST_SHOW_ACTION = "last_show_action";
    private static final String LAST_SHOW_TIME = "last_show_time";
    private static final String TOTAL_COUNT = "total_count";
    private static final String LAST_REQUEST_TIME = "last_request_time";
    private static final String JSON_KEY = "json";
    private static final String PREFS_NAME = "ADLOGIC";
    /**
     * Each image is stored here under the MD5 of its URL, so the same URL always maps to the same
     * file and a new URL to a new one.
     */
    private static final String PICTURE_DIR = FileConstants.ROOT_DIR + "/picture/";

    /**
     * Read only in the constructor. The fetch callback updates the preferences but not this field,
     * so a newly fetched config is used only by a later AdDialog instance.
     */
    private String adJson;
    private Context context;
    private SharedPreferences prefs;
    /**
     * Blocks a second concurrent download from this instance. It is cleared only in
     * onDownloadComplete.
     */
    private boolean downloading = false;

    public AdDialog(Context context) {
        this.context = context;

        // Mode 0 is MODE_PRIVATE.
        prefs = context.getSharedPreferences(PREFS_NAME, 0);
        adJson = prefs.getString(JSON_KEY, null);

        // Fetch the ad config at most once per day
        if (adJson == null || !isSameDay()) {
            HttpRequest request = (new HttpRequest.Builder(ApiContracts.getAdUrl())).setRetryPolicy(7 * 1000, 2, 1F).setMethod(0).build();
            MMCHttpClient.getInstance(context).request(request, new DefaultHttpListener<String>() {
                @Override
                public void onSuccess(String response) {
                    // An empty response leaves the old cached JSON and the old request time in
                    // place, so the next construction tries again.
                    if (TextUtils.isEmpty(response)) return;
                    try {
                        String logMessage = "Acme广告" + ":" + response;
                        prefs.edit().putString(JSON_KEY, response).apply();
                        // Saving the request time only after a non-empty response is what lets
                        // isSameDay skip later fetches that day.
                        saveLastRequestTime();
                        downloadImage(response);
                    } catch (Exception e) {
                        DebugLog.e(e.getMessage(), e);
                    }
                }
            });
        }
    }

    private void saveLastRequestTime() {
        prefs.edit().putLong(LAST_REQUEST_TIME, System.currentTimeMillis()).apply();
    }

    private void saveLastShowTime() {
        prefs.edit().putLong(LAST_SHOW_TIME, System.currentTimeMillis()).apply();
    }

    private void saveLastShowAction(String json) {
        prefs.edit().putString(LAST_SHOW_ACTION, json).apply();
    }

    private void downloadImage(String adJson) {
        if (downloading) return;
        try {
            JSONObject root = new JSONObject(adJson);
            // Only type 1 configs trigger a download. A missing "type" or "img" key throws and is
            // logged below.
            int type = root.getInt("type");
            if (type == 1) {
                String url = root.getString("img");
                String imgUrl = getImagePath(url);
                File file = new File(imgUrl);
                // An existing file counts as already downloaded, so its size or completeness is
                // not checked.
                if (file.exists()) return;


                downloading = true;
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                HttpRequest request = (new HttpRequest.Builder(url)).setRetryPolicy(7 * 1000, 2, 1F).setMethod(0).build();
                MMCHttpClient.getInstance(context).download(request, file, new DefaultHttpListener<String>() {
                    public void onDownloadComplete() {
                        downloading = false;
                    }

                    @Override
                    public void onResponse(String response) {
                    }
                });
            }
        } catch (Exception e) {
            DebugLog.e(e.getMessage(), e);
        }
    }

    private boolean isSameDay() {
        // A value of -1 means no successful fetch has been recorded, which forces a fetch.
        long time = prefs.getLong(LAST_REQUEST_TIME, -1);
        if (time == -1) return false;

        Calendar caldate = Calendar.getInstance();
        caldate.setTimeInMillis(time);
        int yearDate = caldate.get(Calendar.YEAR);
        int monthDate = caldate.get(Calendar.MONTH);
        int dayDate = caldate.get(Calendar.DAY_OF_MONTH);

        caldate = Calendar.getInstance();
        int yearCur = caldate.get(Calendar.YEAR);
        int monthCur = caldate.get(Calendar.MONTH);
        int dayCur = caldate.get(Calendar.DAY_OF_MONTH);

        // Compares calendar dates in the device's default time zone, not elapsed hours. For
        // example, a fetch at 23:50 followed by construction at 00:10 counts as a different day
        // and triggers a refetch.
        return yearCur == yearDate && monthDate == monthCur && dayCur == dayDate;
    }

    private boolean isLastShowAction(String json) {
        String lastShowAction = prefs.getString(LAST_SHOW_ACTION, null);
        if (StringUtils.isEmpty(lastShowAction)) return false;
        // Uses exact string equality, so any change in the server JSON, even to a single
        // character, counts as a new ad and lifts the suppression.
        return lastShowAction.equals(json);
    }

    // The ad may be shown again once at least two days have passed since the last show
    private boolean canShowAgain() {
        long time = prefs.getLong(LAST_SHOW_TIME, -1);
        // An ad that has never been shown may be shown at once.
        if (time == -1) return true;
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);

        // The dialog is allowed only when the day count returned for last show to now is 2 or
        // more.
        long l = LunarCalendarUtil.daysBetween(date, Calendar.getInstance());
        return !(l < 2L);
    }

    private int incrementTotalCount() {
        // This is persisted on every checkAndShow call, whether or not a dialog ends up shown.
        int countTotal = prefs.getInt(TOTAL_COUNT, 0);
        countTotal += 1;
        prefs.edit().putInt(TOTAL_COUNT, countTotal).apply();
        return countTotal;
    }

    private AdInfo parseAdInfo(String json) {
        try {
            JSONObject root = new JSONObject(json);
            int v = root.getInt("v");
            int type = root.getInt("type");
            String imgUrl = root.getString("img");
            String pkg = root.getString("package");
            int vc = root.getInt("vc");
            // All six keys are required. Any missing or mistyped key makes the method return null,
            // and checkAndShow then silently skips.
            boolean enable = root.getBoolean("enable");

            String imgPath = getImagePath(imgUrl);
            File imgFile = new File(imgPath);

            AdInfo info = new AdInfo(json);
            info.setEnabled(enable);
            info.setImageUrl(imgUrl);
            info.setPackageName(pkg);
            info.setType(type);
            info.setVersion(v);
            info.setVersionCode(vc);
            info.setImageFile(imgFile);

            return info;
        } catch (Exception e) {
            DebugLog.e(e.getMessage(), e);
            return null;
        }
    }

    private String getImagePath(String url) {
        return PICTURE_DIR + Md5Utils.md5(url);
    }

    public void checkAndShow() {
        // Calls one to three only raise the count to 1, 2 and 3 and return. The gates run from the
        // fourth call on, for example count 4.
        int count = incrementTotalCount();
        if (count > 3) {
            if (adJson == null) return;
            AdInfo adInfo = parseAdInfo(adJson);
            if (adInfo == null) return;

            boolean enable = adInfo.isEnabled();
            if (!enable) return;

            if (isLastShowAction(adJson)) return;

            if (!canShowAgain()) return;


            // A missing image triggers a download and skips this time. A later call can show the
            // dialog once the file exists.
            if (!adInfo.getImageFile().exists()) {
                downloadImage(adJson);
                return;
            }

            // Skip the ad when the advertised app is already installed in a recent enough version
            try {
                PackageInfo info = PackageUtils.getPackageInfo(context, adInfo.getPackageName());
                if(info != null && info.versionCode >= adInfo.getVersionCode()){
                    // Recording the JSON here makes isLastShowAction stop this config on later
                    // calls without repeating the package lookup. A failed lookup is swallowed, so
                    // the dialog goes ahead.
                    saveLastShowAction(adJson);
                    return;
                }
            } catch (Exception e) {
            }


            showDialog(adInfo);
        }
    }

    public void showDialog(final AdInfo info) {
        // new Handler() binds to the calling thread's Looper, so checkAndShow and showDialog must
        // run on a thread that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The one-second delay means the activity may have started finishing by the time
                // this runs. A dialog on it is then skipped.
                if (context instanceof Activity) {
                    if (((Activity) context).isFinishing())
                        return;
                }

                new AdPopupDialog(context, info).show();
                // The show time is recorded only when the dialog is actually shown, which starts
                // the two-day wait in canShowAgain.
                saveLastShowTime();
            }
        }, 1000);
    }

    /**
     * A non-static inner class, so its clicks can call the outer instance's saveLastShowAction and
     * reach the same preferences.
     */
    public class AdPopupDialog extends Dialog implements View.OnClickListener {
        Context context;
        AdInfo adInfo;
        CheckBox checkBox;

        public AdPopupDialog(Context context, AdInfo adInfo) {
            super(context, R.style.OMSMMCTRANSLUCENTDialog);
            this.context = context;
            this.adInfo = adInfo;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_goNewlingji) {
                AppHelper.openMarket(context, adInfo.getPackageName());
                MobclickAgent.onEvent(context, "gotonewlingji");
                dismiss();
                // After a market click, this config is never shown again.
                saveLastShowAction(adInfo.getJson());
            } else if (id == R.id.btn_colse) {
                dismiss();

                // Closing suppresses this config only when the box is ticked. Otherwise it may
                // return after two days.
                if (checkBox.isChecked())
                    saveLastShowAction(adInfo.getJson());
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.oms_mmc_new_lingji_ad);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            Resources resources = getContext().getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            // Sizes the window at 90% of screen width and 75% of screen height. For example,
            // 1080x1920 gives 972x1440.
            params.width = (int) (dm.widthPixels * (0.9));
            params.height = (int) (dm.heightPixels * (0.75));
            getWindow().setAttributes(params);

            LinearLayout linearLayout_bg = (LinearLayout) findViewById(R.id.linearLayout_bg);
            try {
                // createFromPath returns null when the file cannot be decoded, and the layout's
                // own background then stays.
                Drawable drawable = Drawable.createFromPath(adInfo.getImageFile().getAbsolutePath());
                if(drawable != null)
                    linearLayout_bg.setBackgroundDrawable(drawable);
            } catch (Exception e) {}

            setCanceledOnTouchOutside(true);
            setCancelable(false);

            // Assigned here, so onClick relies on onCreate having run. The dialog's show() ensures
            // that happens first.
            checkBox = (CheckBox) findViewById(R.id.checkBox1);
            findViewById(R.id.btn_colse).setOnClickListener(this);
            findViewById(R.id.btn_goNewlingji).setOnClickListener(this);
        }
    }

}
