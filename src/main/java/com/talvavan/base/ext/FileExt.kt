/*
 * Builds a Uri that other apps can open for a File, choosing the kind by Android version;
 * toProviderUri only delegates to toUri.
 */
package com.talvavan.base.ext

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * 获取file的URI
 */
fun File.toUri(context: Context): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.mmc.sdk.share.provider",
            this
        )
    } else {
        Uri.fromFile(this)
    }
}

/** 同 toUri：给别的应用读的文件 Uri。 */
fun File.toProviderUri(context: Context): Uri = toUri(context)
