/*
 * Plays SVGA animations into an SVGAImageView from a URL or an asset, using one SVGAParser built
 * from the given context. Each play call first sets the view's callback so the listener hears
 * onComplete when playback finishes, then decodes. On success the listener gets onStart and the
 * view is shown and started; on failure the view is hidden and the listener gets onError. The
 * companion installs a process-wide HTTP response cache, and preDownLoadFile starts a download
 * only when no cache-dir entry named by the URL's MD5 exists.
 */
package com.talvavan.lingjidashi.base.lib.utils.animation

import android.content.Context
import android.net.http.HttpResponseCache
import android.view.View.GONE
import android.view.View.VISIBLE
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL
import java.security.MessageDigest

class SVGAAnimationPlayer(context: Context?) {

    private var mContext: Context? = context
    private var mParser: SVGAParser? = SVGAParser(context)

    private fun isCached(cacheKey: String): Boolean {
        val cacheFile = getCacheFile(cacheKey)
        return cacheFile.exists()
    }

    private fun md5(str: String): String {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(str.toByteArray(charset("UTF-8")))
        val messageDigest = digest.digest()
        var result = ""
        for (b in messageDigest) {
            // Each digest byte becomes two lowercase hex digits, with negative bytes printed
            // unsigned (byte -1 gives "ff"), so the 16-byte MD5 yields a 32-character key.
            val s = String.format("%02x", b)
            result += s
        }
        return result
    }
    private fun getCacheFile(cacheKey: String): File {
        return File("${mContext?.cacheDir?.absolutePath}/$cacheKey/")
    }
    companion object HttpCache {
        fun install(context: Context) {
            try {
                val httpCacheDir = File(context.applicationContext.cacheDir, "http")
                // 128 * 1024 * 1024 = 134,217,728 bytes, which still fits in an Int before
                // widening to Long.
                val httpCacheSize = (128 * 1024 * 1024).toLong()
                HttpResponseCache.install(httpCacheDir, httpCacheSize)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        
    }


    /**
     * 预先下载动画文件
     */
    fun preDownLoadFile(url: String?) {
        try {
            // Null or empty URLs return before hashing, so nothing is downloaded.
            if (url == null || url == "") return
            val cacheKey = md5(url)
            if(!isCached(cacheKey)){
                SVGAParser.FileDownloader().resume(URL(url), {}, {})
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun playFromUrl(url: String?, targetImageView: SVGAImageView, listener: PlayerListener?) {
        // The callback is attached before decoding; a null listener still gets a callback whose
        // calls do nothing.
        targetImageView.callback = ListenerCallback(listener)
        try {
            // A null or malformed URL makes URL() throw, which lands in the catch below and is
            // reported like a decode error.
            mParser?.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion{
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    listener?.onStart()
                    targetImageView.visibility = VISIBLE
                    val drawable = SVGADrawable(videoItem)
                    targetImageView.setImageDrawable(drawable)
                    targetImageView.startAnimation()
                }

                override fun onError() {
                    targetImageView.visibility = GONE
                    listener?.onError()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            targetImageView.visibility = GONE
            listener?.onError()
        }
    }

    fun playFromAsset(assetsFileName: String?, targetImageView: SVGAImageView, listener: PlayerListener?) {
        targetImageView.callback = ListenerCallback(listener)
        // A null asset name throws here, and that exception is not caught in this method.
        mParser?.decodeFromAssets(assetsFileName!!, object : SVGAParser.ParseCompletion{
            override fun onComplete(videoItem: SVGAVideoEntity) {
                listener?.onStart()
                targetImageView.visibility = VISIBLE
                val drawable = SVGADrawable(videoItem)
                targetImageView.setImageDrawable(drawable)
                targetImageView.startAnimation()
            }
            override fun onError() {
                targetImageView.visibility = GONE
                listener?.onError()
            }
        })
    }

    /**
     * Without a listener, a failed decode only hides the view.
     */
    fun play(assetsFileName: String?, targetImageView: SVGAImageView) {
        playFromAsset(assetsFileName, targetImageView, null)
    }

    /**
     * Reports the end of playback to the listener.
     */
    private class ListenerCallback(private val listener: PlayerListener?) : SVGACallback {
        /**
         * Only the finish event is forwarded; pause, repeat and per-frame steps are ignored.
         */
        override fun onFinished() {
            listener?.onComplete()
        }

        override fun onPause() {}

        override fun onRepeat() {}

        override fun onStep(frame: Int, percentage: Double) {}
    }


    /**
     * onStart comes just before the animation starts and onComplete when it finishes; onError
     * replaces both when decoding fails.
     */
    interface PlayerListener {
        fun onStart()
        fun onError()
        fun onComplete()
    }
}
