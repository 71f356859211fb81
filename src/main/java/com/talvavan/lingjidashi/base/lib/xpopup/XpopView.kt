/*
 * Opens full-screen image viewer popups for one or several images, each starting from a source
 * ImageView and attached to the current activity. A single XPopup builder is created on the first
 * show and observes that activity's lifecycle. When that activity is destroyed, the builder is
 * cleared so the next show builds a new one. Every popup shares one lazily created Glide-backed
 * loader.
 */
package com.talvavan.lingjidashi.base.lib.xpopup

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.talvavan.lingjidashi.base.lib.activity2.ActivityProvider
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

object XpopView : DefaultLifecycleObserver {
    private var mXPopup: XPopup.Builder? = null
    private lateinit var mImageLoader: XPopImageLoader
    /**
     * Never changed in this object; the same value goes to both setRadius and setCornerRadius of
     * every popup.
     */
    private var mRadius: Int = -1

    @JvmStatic
    fun show(
        imageView: ImageView,
        imageUrls: MutableList<String>,
        position: Int,
        srcViewUpdateListener: OnSrcViewUpdateListener?
    ) {
        initPopup()
        // initPopup must run first, because mXPopup is null before the first show and again after
        // the observed activity is destroyed.
        mXPopup!!.asCustom(createPopup(imageView, imageUrls, position, srcViewUpdateListener)).show()
    }

    @JvmStatic
    fun showList(imageView: ImageView, imageUrls: MutableList<String>, position: Int = 0) {
        // Position defaults to 0, so the first image opens, and no source-view update listener is
        // passed.
        show(imageView, imageUrls, position, null)
    }

    @JvmStatic
    fun showUrl(imageView: ImageView, imageUrl: String) {
        initPopup()
        mXPopup!!.asCustom(createSinglePopup(imageView, imageUrl)).show()
    }

    // Creates the loader lazily on first use
    private fun getImageLoader(): XPopImageLoader {
        if (!::mImageLoader.isInitialized) {
            mImageLoader = XPopImageLoader()
        }
        return mImageLoader
    }

    private fun createPopup(
        view: ImageView,
        imageUrls: List<Any>,
        position: Int,
        listener: OnSrcViewUpdateListener?
    ): CustomImageViewerPopup {
        val activity = ActivityProvider.get().currentActivity
        val popup = CustomImageViewerPopup(activity)
        // The viewer opens at index position of imageUrls, and that index is linked to view, so
        // position should be within the list.
        popup.setDestroyOnDismiss(false)
            .setFullScreen(true)
            .setSrcView(view, position)
            .setImageUrls(imageUrls)
            .setDestroyOnDismiss(false)
            .setShowIndicator(false)//不显示角标
            .setRadius(mRadius)
            .setCornerRadius(mRadius)
            .setIsEnableDrag(true)
            .setSrcViewUpdateListener(listener)
            .setImageLoader(getImageLoader())
        return popup
    }

    private fun createSinglePopup(
        view: ImageView,
        imageUrl: String
    ): CustomImageViewerPopup {
        val activity = ActivityProvider.get().currentActivity
        val popup = CustomImageViewerPopup(activity)
        // Same setup as createPopup, but with a one-item list at index 0 and no update listener.
        popup.setDestroyOnDismiss(false)
            .setFullScreen(true)
            .setSrcView(view, 0)
            .setImageUrls(listOf(imageUrl))
            .setShowIndicator(false)
            .setRadius(mRadius)
            .setCornerRadius(mRadius)
            .setIsEnableDrag(true)
            .setImageLoader(getImageLoader())
        return popup
    }

    private fun initPopup() {
        if (mXPopup == null) {
            val activity = ActivityProvider.get().currentActivity
            // The current activity must be a FragmentActivity or the cast below throws; the
            // observer is added only when a new builder is made.
            mXPopup = XPopup.Builder(activity)
            (ActivityProvider.get().currentActivity as FragmentActivity).lifecycle.addObserver(
                this
            )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing the builder makes the next show create one for a live activity.
        mXPopup = null
    }

    class XPopImageLoader : XPopupImageLoader {
        override fun getImageFile(context: Context, uri: Any): File? {
            return try {
                // submit().get() blocks the calling thread until Glide has the file; any failure
                // prints the stack trace and returns null.
                Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            // SIZE_ORIGINAL loads the full-resolution image rather than one scaled to the view's
            // size.
            Glide.with(imageView)
                .load(uri)
                .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(imageView)
        }
    }
}
