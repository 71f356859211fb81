package com.talvavan.lingjidashi.base.lib.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.talvavan.base.ext.toProviderUri
import java.io.File

/**
 * @Description: 视频播放封装
 */
object VideoLauncher {
    /**
     * Open video stored at specified url.
     * If url starts with http, open video with external viewer app.
     * If it's a path under the external storage directory, open video with function openLocalVideo.
     * Otherwise show an error toast.
     */
    @JvmStatic
    fun openVideo(activity: Activity, url: String) {
        // The prefix test also accepts "https" URLs.
        if (url.startsWith("http")) {
            openWithExternalViewer(activity, url)
        } else {
            val path = Environment.getExternalStorageDirectory().absolutePath
            if (url.startsWith(path)) {
                openLocalVideo(activity, url)
            } else {
                ToastUtils2.showLongToast(activity.application, "video url error")
            }
        }
    }


    @JvmStatic
    private fun openWithExternalViewer(activity: Activity, url: String) {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
        // For an extension MimeTypeMap does not know, this is null, and the intent then carries
        // only the URI.
        val mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        val target = Intent(Intent.ACTION_VIEW)
        target.setDataAndType(Uri.parse(url), mimetype)
        try {
            activity.startActivity(target)
        } catch (e: ActivityNotFoundException) {
            ToastUtils2.showLongToast(activity.application, "no app to open video")
        }
    }

    @JvmStatic
    private fun openLocalVideo(activity: Activity, path: String) {
        val target = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        // The file is wrapped in a URI from toProviderUri, and the next flag grants the receiving
        // app read access to that URI.
        intent.setDataAndType(target.toProviderUri(activity.application), "video/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils2.showLongToast(activity.application, "no app to open video")
        }
    }
}
