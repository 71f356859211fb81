/*
 * Screen opened after a crash. It trims the cached performance logs and asks PerformanceLogger to
 * upload them. In debug builds it then shows the crash text with a close button; otherwise it
 * closes itself after one second.
 */
package oms.mmc.performance.crash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.util.DebugLog;
import oms.mmc.performance.R;
import oms.mmc.performance.PerformanceLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadErrorActivity extends Activity {

    private void uploadCachedLogs() {
        String logs = PerformanceLogger.getInstance().getLogs();
        try {
            JSONArray jsonArray = new JSONArray(logs);
            // Only arrays with at least two entries are touched, so a lone entry is never removed.
            // If the last entry is a start_time record, it is dropped and the shortened array is
            // saved back before upload.
            if (jsonArray.length() > 1) {
                JSONObject jo = jsonArray.getJSONObject(jsonArray.length() - 1);
                String log_type = jo.getString("log_type");
                // JSONArray.remove exists only from API 19 (KitKat), hence the version check; on
                // older devices the array is left as is.
                if ("start_time".equals(log_type) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    jsonArray.remove(jsonArray.length() - 1);
                    PerformanceLogger.getInstance().saveLogs(jsonArray);
                }
            }
        } catch (Exception e) {
            // A parse failure, or a last entry without log_type, lands here and is only printed;
            // the upload below still runs.
            e.printStackTrace();
        }
        PerformanceLogger.getInstance().uploadCachedLogs();
    }

    private void showErrorDetails() {
        // The throwable arrives as the Serializable "data" extra set by CrashHandler; if there is
        // none, the crash panel stays hidden.
        Throwable ex = (Throwable) getIntent().getSerializableExtra("data");
        if (ex == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ex.toString()).append("\n\n");
        // Adds one line per stack frame in the form Class_method(File), after the exception's
        // toString and a blank line.
        for (int i = 0; i < ex.getStackTrace().length; i++) {
            sb.append(ex.getStackTrace()[i].getClassName()).append("_")
                    .append(ex.getStackTrace()[i].getMethodName())
                    .append("(").append(ex.getStackTrace()[i].getFileName()).append(")")
                    .append("\n");
        }
        ((LinearLayout) findViewById(R.id.ly_crash)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_crash)).setText(sb.toString());
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The layout must be set before showErrorDetails looks up its views.
        setContentView(R.layout.activity_upload_error);
        uploadCachedLogs();
        if (DebugLog.isDebug) {
            showErrorDetails();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

}
