/*
 * Debug-only check that the device's UTDevice id is registered remotely. A GET to CHECK_URL
 * carries the id, and a JSON reply whose code is 1 is remembered under "isAdd" in the "device"
 * preferences so later calls return at once. Any other reply, a parse failure or a request error
 * blocks the Activity with a dialog or toast and finishes it. The flag is set to true and never
 * cleared here.
 */
package oms.mmc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * 检查设备号是否已添加到Android平台
 * 1，只在Debug版本中检查
 * 2，确认添加过1次后，就不会再检查
 */
public class DeviceRegistration {
    public static final String CHECK_URL = "https://device-check.example/api/check";

    /**
     * 在Activity中使用
     */
    public static void checkRegistration(final Activity activity) {
        // Release builds skip the check entirely, with no request and no change to the flag.
        if (!BuildConfig.DEBUG) {
            return;
        }
        final SharedPreferences sp = activity.getSharedPreferences("device", Context.MODE_PRIVATE);
        // The flag is written only after a reply with code 1, so until then every call repeats the
        // request.
        final boolean isAdds = sp.getBoolean("isAdd", false);
        if (isAdds) {
            return;
        }
        // The request is asynchronous: this method returns before either callback runs, and the
        // Activity may be finishing or gone by then.
        OkGo.<String>get(CHECK_URL)
                .params("device", DeviceInfo.getUtdid(activity))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Returns without any UI when the helper reports the Activity gone, since
                        // a dialog cannot be shown on a finished Activity.
                        if (AppHelper.isActivityGone(activity)) {
                            return;
                        }
                        try {
                            JSONObject jobj = new JSONObject(response.body());
                            // Kept final so the copy button's listener can put the same id on the
                            // clipboard.
                            final String deviceId = DeviceInfo.getUtdid(activity);
                            // A body that is not JSON throws in the constructor, and a missing or
                            // non-numeric "code" throws here; both reach the catch below, which
                            // finishes the Activity.
                            boolean isAdd = jobj.getInt("code") == 1;
                            if (!isAdd) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage("该设备号还没添加到Android平台，请前往添加\n" + deviceId);
                                // Not cancelable, so the user can leave only through one of the
                                // two buttons, and each of them finishes the Activity.
                                builder.setCancelable(false);
                                builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText(null, deviceId);
                                        clipboard.setPrimaryClip(clip);
                                        Toast.makeText(activity, "已复制", Toast.LENGTH_LONG).show();
                                        activity.finish();
                                    }
                                });
                                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activity.finish();
                                    }
                                });
                                builder.show();
                            } else {
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putBoolean("isAdd", true);
                                // commit writes synchronously, so the flag is stored before the
                                // callback returns.
                                editor.commit();
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity, "解析异常，请联系小林处理", Toast.LENGTH_LONG).show();
                            activity.finish();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // As in onSuccess, this path checks whether the Activity is gone before
                        // showing the dialog.
                        if (AppHelper.isActivityGone(activity)) {
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("请开启网络，或者接口访问失败啦，退出吧");
                        builder.setCancelable(false);
                        // There is only an exit button, so a failed request always ends by
                        // finishing the Activity, with no retry.
                        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        });
                        builder.show();
                    }
                });

    }
}
