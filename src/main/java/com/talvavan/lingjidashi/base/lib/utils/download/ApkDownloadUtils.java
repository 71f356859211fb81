/*
 * Checks whether an APK update applies, downloads it with OkGo into an app-specific external
 * folder while a progress dialog follows the transfer, and then hands the saved file to the
 * installer. checkUpdate decides whether to download, and downloadApk starts a request tagged with
 * TAG whose callback moves the dialog through show, progress, finished or failed. getDownloadDir
 * is called both to set the download target and to rebuild the saved file's path, so both calls
 * must resolve to the same folder.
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
import com.lzy.okgo.request.base.Request;

import java.io.File;

import oms.mmc.util.PackageUtils;

public class ApkDownloadUtils {

    public static final String TAG = "DownloadApkUtils";
    public static boolean isForceUpdate;

    /**
     * 当前项目包名
     *
     * @param context 上下文
     * @return 包名
     */
    public static String getAppPackageName(Context context) {
        // On any lookup failure this returns null, which makes the package comparison in
        // checkUpdate fail, so no download starts.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 下载目录,此处存到 SD 卡的私有目录
     */
    private static String getDownloadDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        File file = new File(externalFilesDir, "lapkl");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 检查更新
     *
     * @param activity 当前 activity
     * @param url APK 下载地址
     * @param appPackageName apk 包名
     * @param appVersionCode apk版本号
     */
    public static void checkUpdate(final FragmentActivity activity, String url, final String appPackageName, final int appVersionCode) {
        // An empty package name skips the package and version checks entirely and always attempts
        // the download.
        if (TextUtils.isEmpty(appPackageName)) {
            downloadApk(activity, url);
            return;
        }
        int versionCode = PackageUtils.getVersionCode(activity);
        // Downloads only when the running app's package matches and its version is lower; for
        // example, installed 12 against 13 downloads, but 13 against 13 does nothing.
        if (TextUtils.equals(getAppPackageName(activity), appPackageName)
                && versionCode < appVersionCode) {
            downloadApk(activity, url);
        }
    }


    /**
     * 下载 apk
     *
     * @param activity 当前 activity
     * @param url      apk 下载地址
     */
    public static void downloadApk(final FragmentActivity activity, String url) {
        // The URL must literally end in ".apk", so a link such as "x/app.apk?v=2" is ignored.
        if (TextUtils.isEmpty(url) || !url.endsWith(".apk")) {
            return;
        }
        try {
            final DownloadProgressDialog downloadDialog = new DownloadProgressDialog(activity, activity);
            final String fileName = url.substring(url.lastIndexOf("/") + 1);
            String fileNameTips = "文件名: " + fileName;
            OkGo.<File>get(url)
                    .tag(TAG)
                    .execute(new FileCallback(getDownloadDir(activity), fileName) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            if (downloadDialog != null && !downloadDialog.isShowing()) {
                                downloadDialog.show();
                            }
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            // The fraction runs from 0 to 1 and is truncated to a whole percent,
                            // so 0.456 gives 45.
                            int percent = (int) (progress.fraction * 100);
                            String downProgress = "下载进度：" + percent;
                            if (downloadDialog != null) {
                                downloadDialog.updateProgress(percent);
                            }
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            if (downloadDialog != null) {
                                downloadDialog.showFinished();
                            }
                            // The file path is rebuilt from the same folder and name given to
                            // FileCallback rather than taken from the response.
                            File file = new File(getDownloadDir(activity), fileName);
                            // 安装软件
                            PackageUtils.installApk(activity.getApplicationContext(), file);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            if (downloadDialog != null) {
                                downloadDialog.showFailed();
                            }
                        }
                    });
        } catch (Exception ignore) {
        }
    }

}
