/*
 * Lets a subclass pick a photo and upload it through one shared UploadClient, returning results
 * through callbacks. selectImage opens the picker and passes on the first chosen path, and
 * uploadImage sends a path and returns the image URL while a loading indicator shows. Both streams
 * are bound to the scene lifecycle.
 */
package com.lanvovo.dashi.association.chat.base

import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.service.UploadClient
import com.talvavan.base.ext.showToastRes
import com.talvavan.lingjidashi.base.lib.list.addimg.Images
import com.talvavan.lingjidashi.base.lib.scene.base.BaseScene
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import kotlin.LazyThreadSafetyMode

abstract class ImgSelectorScene : BaseScene() {
    /**
     * Built on first use; NONE skips synchronization, so it relies on being touched from one
     * thread.
     */
    private val mUploadClient: UploadClient by lazy(LazyThreadSafetyMode.NONE) {
        UploadClient(this)
    }
    protected fun uploadImage(path: String, upload: (String) -> Unit) {
        mUploadClient.uploadImage("ImgSelectorScene", path)
            .doOnSubscribe {
                mUploadClient.showLoading()
            }
            .doFinally {
                mUploadClient.cancelLoading()
            }
            .doOnError {
                mUploadClient.cancelLoading()
            }
            .compose<Images>(ProviderFactory.create())
            .`as`(LifecycleTransformers.bindToLifecycle(this))
            .subscribe({
                        // A null result ends here without calling the upload callback.
                        if (it == null) return@subscribe
                        upload(it.imageUrl)
            }) {
                // On an upload error only the toast shows, and upload is not called.
                showToastRes(R.string.association_select_avatar_fail)
            }
    }

    protected fun selectImage(select: (String?) -> Unit) {
        mUploadClient.pickPhotoWithCrop(
            activity as FragmentActivity, 1
        )
            .`as`(LifecycleTransformers.bindToLifecycle(this))
            .subscribe({
                if (it != null) onTakePhotoEvent(it, select)
            }) {
                // A picker error reaches the caller as null.
                select(null)
            }
    }

    private fun onTakePhotoEvent(takePhotoEvent: UploadClient.PhotoPickResult, select: (String) -> Unit) {
        // Cropped results return here, so select is not called for them.
        if (takePhotoEvent.isCropped) return
        // Null or empty paths show a toast and never reach select.
        if (takePhotoEvent.selectedPaths == null || takePhotoEvent.selectedPaths.isEmpty()) {
            showToastRes(R.string.association_select_avatar_fail)
            return
        }
        // Only index 0 is passed on, so with three picked images select gets the first.
        if (takePhotoEvent.isFromCamera) {
            select(takePhotoEvent.selectedPaths[0])
        } else if (takePhotoEvent.selectedPaths.isNotEmpty()) {
            select(takePhotoEvent.selectedPaths[0])
        }
    }

}
