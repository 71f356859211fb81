/*
 * Base for youth-mode dialog fragments. Subclasses wire their views in initListeners once the view
 * exists, and store a dismiss listener through bindYouthModelDialogListener; that listener is told
 * each time the dialog is dismissed.
 */
package oms.mmc.liba_young.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import oms.mmc.security.digest.NotifyItem

/** 青少年模式弹窗的基类：视图建好后设置监听，关闭时通知监听者 */
abstract class BaseYouthModelDialog : DialogFragment() {
    private var youthModelDialogListener: NotifyItem? = null

    abstract fun initListeners()

    abstract fun setYouthModelDialogListener(youthModelDialogListener: NotifyItem?)

    protected fun bindYouthModelDialogListener(listener: NotifyItem?) {
        youthModelDialogListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the view hierarchy is ready for subclasses to look up views.
        initListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        youthModelDialogListener?.onDismiss()
    }
}
