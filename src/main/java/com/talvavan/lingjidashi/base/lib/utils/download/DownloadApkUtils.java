/*
 * Downloads an APK from a URL with OkGo into an app-specific external folder, shows a
 * DownloadProgressDialog while it runs, and passes the finished file to PackageUtils.installApk.
 * checkAndDownload compares this app's package and version code with the caller's values and then
 * calls startDownload. Each request carries TAG, which the dialog's close icon uses to cancel it.
 * The public forceExit flag is shared with the dialog and changes how it closes.
 */
package com.talvavan.lingjidashi.base.lib.utils.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;

import oms.mmc.util.PackageUtils;

public class DownloadApkUtils {
    public static final String TAG = "DownloadApkUtils";

    /**
     * Reads the package name back through the PackageManager; any failure is printed and yields
     * null.
     */
    public static String getAppPackageName(Context context) {
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates the folder on first use, so FileCallback and onSuccess resolve the same file path.
     */
    private static String getApkDir(Context context) {
        File mApkDir = new File(context.getExternalFilesDir(null), "lapkl");
        if (!mApkDir.exists()) {
            mApkDir.mkdirs();
        }
        return mApkDir.getAbsolutePath();
    }

    /**
     * Read by DownloadProgressDialog: while it is true, reaching 100% leaves the dialog open and
     * the close icon ends the process.
     */
    public static boolean forceExit = false;

    /**
     * An empty pkgName always downloads. Otherwise a download starts only when pkgName matches
     * this app and the installed version code is lower than codeNum: installed 5 with codeNum 7
     * downloads, while codeNum 5 or another package does nothing.
     */
    public static void checkAndDownload(FragmentActivity activity, String apkUrl, String pkgName, int codeNum) {
        if (TextUtils.isEmpty(pkgName)) {
            startDownload(activity, apkUrl);
            return;
        }
        int code = PackageUtils.getVersionCode(activity);
        String gpackage = getAppPackageName(activity);
        if (TextUtils.equals(gpackage, pkgName)) {

            if (code < codeNum) {
                startDownload(activity, apkUrl);
            }
        }

    }

    public static void startDownload(FragmentActivity activity, String downloadUrl) {
        // Only URLs ending in .apk go on; anything else returns without showing the dialog.
        if (TextUtils.isEmpty(downloadUrl) || !downloadUrl.endsWith(".apk")) {
            return;
        }
        try {
            // Any exception while setting up the dialog or request is swallowed, so the caller
            // sees no error.
            DownloadProgressDialog progressDialog = new DownloadProgressDialog(activity, activity);
            // The file name is the last path segment, e.g. a/b/app.apk gives app.apk.
            String apkName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);

            String noticeStr = "文件名: " + apkName;
            ((GetRequest) OkGo.get(downloadUrl)// 请求方式和请求url
                    .tag(TAG))// 请求的 tag, 主要用于取消对应的请求
                    .execute(new FileCallback(getApkDir(activity), apkName) {

                        @Override
                        public void downloadProgress(Progress progress) {//这里回调下载进度
                            // Fraction runs from 0 to 1 and the cast truncates, so 0.999 shows as
                            // 99.
                            int progressValue = (int) (progress.fraction * 100);
                            String progressNotice = "下载进度：" + progressValue;
                            if (progressDialog != null) {
                                progressDialog.updateProgress(progressValue);
                            }
                        }

                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            if (progressDialog != null && !progressDialog.isShowing()) {
                                progressDialog.show();
                            }
                        }

                        @Override
                        public void onSuccess(Response<File> response) {//文件下载完成
                            if (progressDialog != null) {
                                progressDialog.showFinished();
                            }
                            // Rebuilds the same directory and name given to FileCallback, so it
                            // points at the downloaded file.
                            File file = new File(getApkDir(activity), apkName);
                            PackageUtils.installApk(activity.getApplicationContext(), file);
                        }

                        @Override
                        public void onError(Response<File> response) {//文件下载失败
                            if (progressDialog != null) {
                                progressDialog.showFailed();
                            }
                        }
                    });
        } catch (Exception ignore) {
        }
    }
}
