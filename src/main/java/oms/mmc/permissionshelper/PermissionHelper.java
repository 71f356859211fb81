/*
 * Requests Android runtime permissions for an Activity or Fragment and reports the outcome through
 * a PermissionCallback. The caller sets the Activity with with() and the listener with callback(),
 * then calls request(). checkPermissions collects only the permissions not yet granted, keeping
 * any descriptions at the same indexes. If nothing is missing, onGranted fires at once; otherwise
 * the system prompt is shown. The host must forward its onRequestPermissionsResult here, where
 * denied permissions are gathered, a dialog pointing to app settings may be shown, and the
 * callback is told the result.
 */
package oms.mmc.permissionshelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PermissionHelper {
    private Activity activity;
    private PermissionCallback callback;
    /**
     * Saved by request so that onRequestPermissionsResult ignores results for other request codes.
     */
    private int requestCode;
    //存放请求权限的字符串数组
    private List<String> permissionsToRequest = new ArrayList<>();
    //存放请求被拒绝的权限的字符串数组
    private List<String> deniedPermissions = new ArrayList<>();
    //存放请求弹框提示信息的数组
    private List<String> descriptions;
    //存放被拒绝的弹框提示信息的数组
    private List<String> deniedDescriptions;

    /**
     * 弹出提示对话框
     */
    private void showDialog() {
        // 显示一个对话框,提示用户打开权限
        PermissionDialog2 dialog = new PermissionDialog2(activity);
        // Confirm sends the user to this app's system settings page, where denied permissions can
        // be switched on; either button closes the dialog.
        dialog.setCallback(new PermissionDialog2.Callback() {
            @Override
            public void onConfirm() {
                openAppSettings(activity);
                dialog.dismiss();

            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // Denied descriptions exist only when request was given descriptions; otherwise no message
        // is set here.
        if (deniedDescriptions != null) {
            dialog.setMessage(buildSpannableMessage());
        }
        dialog.show();
    }


    /**
     * Empties all four lists so one request's data does not carry into the next. It is called only
     * from checkPermissions, so denied entries from a result stay until the next request.
     */
    private void clearLists() {
        if (deniedPermissions != null)
            deniedPermissions.clear();
        if (deniedDescriptions != null)
            deniedDescriptions.clear();
        if (permissionsToRequest != null)
            permissionsToRequest.clear();
        if (descriptions != null)
            descriptions.clear();
    }


    private CharSequence buildSpannableMessage() {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        int position = 0;
        for (int i = 0; i < deniedPermissions.size(); i++) {
            // Takes the third dot-separated segment, so android.permission.CAMERA gives CAMERA; a
            // name with fewer than three segments throws.
            String[] keys = deniedPermissions.get(i).split("\\.");
            String permissionName = keys[2];
            spanStr.append(permissionName);
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#37ADA4")), position, position + permissionName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            position += permissionName.length();
            String plusMark = "：";
            spanStr.append(plusMark);
            // 冒号和换行各占一个字符
            position += 2;
            spanStr.append(deniedDescriptions.get(i));
            // Example: CAMERA with an 11-character description colors 0..6, then position becomes
            // 6 + 2 + 11 = 19, where the next name starts after the colon, text and newline.
            position += deniedDescriptions.get(i).length();
            if (i != deniedPermissions.size() - 1) {
                spanStr.append("\n");
            }
        }

        return spanStr;
    }

    /**
     * Same text as buildSpannableMessage, but as a plain String without color.
     */
    private String buildMessage() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < deniedPermissions.size(); i++) {
            String[] keys = deniedPermissions.get(i).split("\\.");
            String permissionName = keys[2];
            buffer.append(permissionName)
                    .append("：")
                    .append(deniedDescriptions.get(i));
            if (i != deniedPermissions.size() - 1) {
                buffer.append("\n");
            }
        }
        return buffer.toString();
    }

    /**
     * 检查需要请求的权限，并将其添加到列表中
     *
     * @return 是否需要去请求权限, true不需要, false需要
     */
    private boolean checkPermissions(String[] descriptions, String... permissions) {
        // Before Android 6.0, permissions are granted at install time, so nothing is requested and
        // the lists are not reset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        clearLists();
        if (descriptions != null) {
            // Descriptions must pair one-to-one with permissions, since descriptions[i] is kept
            // for permissions[i].
            if (descriptions.length != permissions.length) {
                throw new IndexOutOfBoundsException("传入的提示数组和需要申请的权限数组长度不一致");
            }
            if (this.descriptions == null) {
                this.descriptions = new ArrayList<>();
            }
        }
        for (int i = 0; i < permissions.length; i++) {
            // 检查所需权限，并在权限列表中添加权限
            // 如果未授予权限，则会返回-1，否则会返回0(PackageManager.PERMISSION_GRANTED)
            // 如果未被授予权限则添加到列表
            if (activity.checkSelfPermission(permissions[i]) == PackageManager.PERMISSION_DENIED) {
                // Granted permissions are skipped together with their descriptions, so both lists
                // stay the same length and index-aligned.
                permissionsToRequest.add(permissions[i]);
                if (descriptions != null) {
                    this.descriptions.add(descriptions[i]);
                }
            }
        }
        if (permissionsToRequest.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置activity对象
     *
     * @param activity
     * @return PermissionHelper
     */
    public PermissionHelper with(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 设置权限回调监听
     *
     * @param callback
     * @return PermissionHelper
     */
    public PermissionHelper callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 获取设置的回调监听
     *
     * @return callback
     */
    @SuppressWarnings("unused")
    public PermissionCallback getCallback() {
        return callback;
    }

    /**
     * 进行权限的申请
     *
     * @param descriptions 申请的意义
     * @param object       支持Activity, Fragment
     * @param requestCode  请求码
     * @param permissions  申请的权限
     * @return PermissionHelper
     */
    @TargetApi(23)
    public PermissionHelper request(Object object, int requestCode, String[] descriptions, String... permissions) {
        // with() must be called first; the Activity is needed to check permissions and to show the
        // dialog.
        Objects.requireNonNull(activity, "获取权限的Activity不存在");
        this.requestCode = requestCode;
        if (!checkPermissions(descriptions, permissions)) {
            if (object instanceof Activity) {
                // For an Activity, the stored activity is used rather than object.
                ActivityCompat.requestPermissions(activity, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), requestCode);
            } else if (object instanceof Fragment) {
                ((Fragment) object).requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), requestCode);
            } else if (object instanceof android.app.Fragment) {
                ((android.app.Fragment) object).requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), requestCode);
            } else {
                // Reached only when a permission is missing; if all are already granted, an
                // unsupported object is never checked.
                throw new IllegalArgumentException(object.getClass().getName() + "传入的Object不支持，请检查是否Activity或者Fragment");
            }
            for (int i = 0; i < permissionsToRequest.size(); i++) {
                System.out.println("需要申请的权限列表" + permissionsToRequest.get(i));
            }
        } else {
            // Also the path below Android 6.0, where checkPermissions returns true at once; with
            // no callback set, nothing is reported.
            if (callback != null)
                callback.onGranted();
        }
        return this;
    }


    /**
     * 进行权限的申请
     *
     * @param object      支持Activity, Fragment
     * @param requestCode 请求码
     * @param permissions 申请的权限
     * @return PermissionHelper
     */
    public PermissionHelper request(Object object, int requestCode, String... permissions) {
        // Passing null descriptions means no denied descriptions are collected and no dialog is
        // shown on denial.
        request(object, requestCode, null, permissions);
        return this;
    }

    /**
     * 打开应用的设置界面
     */
    public void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        // Needed because the context may not be an Activity, for example an application Context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    /**
     * 权限申请请求回调
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 请求授权的结果
     * @return PermissionHelper
     */
    public PermissionHelper onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes are ignored, and the helper is returned unchanged.
        if (requestCode == this.requestCode) {
            for (int i = 0; i < permissions.length; i++) {
                System.out.println("返回权限列表" + permissions[i]);
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions.add(permissions[i]);
                    if (descriptions != null && deniedDescriptions == null)
                        deniedDescriptions = new ArrayList<>();
                    // descriptions.get(i) pairs with permissions[i] because the results follow the
                    // order in which permissionsToRequest was requested.
                    if (deniedDescriptions != null && descriptions != null && descriptions.size() > 0)
                        deniedDescriptions.add(descriptions.get(i));
                }
            }
            if (!deniedPermissions.isEmpty()) {
                // The settings dialog is shown only when descriptions were supplied; the callback
                // gets the denied names either way.
                if (descriptions != null && descriptions.size() > 0) {
                    //显示提示对话框
                    showDialog();
                }
                this.callback.onDenied(deniedPermissions.toArray(new String[deniedPermissions.size()]));
            } else if (grantResults.length > 0) {
                this.callback.onGranted();
            }
        }
        return this;
    }
}
