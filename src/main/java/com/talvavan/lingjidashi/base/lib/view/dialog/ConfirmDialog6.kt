/*
 * Shows a dialog with a title, an image and a confirm button sized to its content. Callers chain
 * the setters, each of which returns the same dialog. The views are looked up in onBindView, and
 * clicking confirm runs confirmAction and then dismisses the dialog.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.R
import com.talvavan.lingjidashi.base.lib.view.BaseDialog
import mmc.image.ImageLoader2

/**
 * 带图片的对话框
 */
open class ConfirmDialog6(context: Context, lifecycleOwner: LifecycleOwner, val confirmAction:() ->Unit) : BaseDialog(context,lifecycleOwner) {
    /**
     * These stay null until onBindView assigns them, so setters that use a safe call do nothing
     * before that.
     */
    private var titleView: TextView ? = null
    private var contentView: TextView? = null
    private var confirmView: TextView? = null
    private var imageView: ImageView? = null
    override fun getLayoutId(): Int {
        return R.layout.base_dialog_comfirm6
    }
    /**
     * Both dimensions wrap their content, whatever the screen size passed in.
     */
    override fun computeSize(screenWidth: Int, screenHeight: Int): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    fun setTitle(text:String):ConfirmDialog6 {
        titleView?.text = text
        return this
    }
    fun setImageUrl(imgUrl:String):ConfirmDialog6{
        // The image is loaded into the image view through the shared ImageLoader2 instance, using
        // the dialog's activity.
        ImageLoader2.getInstance()
            .load(activity, imgUrl, imageView,-1)
        return this
    }
    fun setImageResId(resId:Int): ConfirmDialog6 {
        imageView?.setImageResource(resId)
        return this
    }
    /**
     * Writes to the confirm button.
     */
    fun setConfirmText(text:String): ConfirmDialog6 {
        confirmView?.text = text
        return this
    }
    override fun onBindView(view: View) {
        super.onBindView(view)
        imageView = findViewById(R.id.img)
        confirmView = findViewById(R.id.confirm)
        contentView = findViewById(R.id.content)
        titleView = findViewById(R.id.title)
        // The action runs before dismiss, so it executes while the dialog is still showing.
        confirmView?.onClick {
            confirmAction.invoke()
            dismiss()
        }
    }
}
