/*
 * Shows a centered delete-confirmation popup through XPopup and reports the user's choice through
 * two callbacks. show builds the popup with a ShowListener attached. The buttonTapped flag is
 * shared between the click handlers and that listener's onDismiss, so a button-driven dismissal
 * does not also fire cancelCallback, while closing the popup any other way still reports a cancel.
 */
package com.lanvovo.dashi.home.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.utils.DisplayUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class DeleteDialog(
    val activity: FragmentActivity,
    val confirmCallback: () -> Unit,
    val cancelCallback: () -> Unit
) : CenterPopupView(activity) {
    /**
     * Must be set before dismiss() is called, because onDismiss reads it to decide whether to
     * cancel.
     */
    private var buttonTapped = false

    companion object {
        fun show(
            activity: FragmentActivity,
            confirmCallback: () -> Unit,
            cancelCallback: () -> Unit
        ) {
            XPopup.Builder(activity)
                .setPopupCallback(ShowListener(cancelCallback))
                .asCustom(DeleteDialog(activity, confirmCallback, cancelCallback))
                .show()
        }


        class ShowListener(private val cancelCallback: () -> Unit) :
            SimpleCallback() {
            /**
             * cancelCallback runs when this callback fires and neither button was tapped.
             */
            override fun onDismiss(view: BasePopupView?) {
                super.onDismiss(view)
                // The as? cast gives null for any other view, and null != true, so cancelCallback
                // runs then as well.
                if ((view as? DeleteDialog)?.buttonTapped != true) {
                    cancelCallback.invoke()
                }
            }
        }
    }

    override fun Www() {
        super.Www()
        // Each button runs its callback first and then calls dismiss.
        findViewById<TextView>(R.id.tv_left).setOnClickListener {
            buttonTapped = true
            cancelCallback.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            buttonTapped = true
            confirmCallback.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.home_dialog_delete
    }

    override fun getMaxWidth(): Int {
        return DisplayUtils.getMaxDialogWidth(activity)
    }
}
