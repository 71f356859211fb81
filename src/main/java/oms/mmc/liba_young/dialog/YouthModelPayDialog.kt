/*
 * Stands in for a pay dialog: showing it shows an inner unlock dialog instead, and the pay
 * callback runs only after the password is accepted. Dismissing it dismisses that inner dialog.
 */
package oms.mmc.liba_young.dialog

import oms.mmc.security.digest.NotifyItem
import oms.mmc.security.digest.PasswordResultCallback

/** 青少年模式下付费前的密码验证：密码正确后才继续付费 */
class YouthModelPayDialog : BaseYouthModelDialog() {
    private var payCallback: (() -> Unit)? = null
    private val unlock = YouthModelUnlockDialog()

    fun setPayCallback(callback: () -> Unit) {
        payCallback = callback
    }

    override fun initListeners() {
    }

    override fun setYouthModelDialogListener(youthModelDialogListener: NotifyItem?) {
        bindYouthModelDialogListener(youthModelDialogListener)
    }

    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        // Cancelability is copied when show runs, so isCancelable must be set before calling show.
        unlock.isCancelable = isCancelable
        unlock.setPwdInputListener(object : PasswordResultCallback {
            override fun onPasswordResult(isSuccess: Boolean) {
                if (isSuccess) payCallback?.invoke()
            }
        })
        unlock.show(manager, tag)
    }

    override fun dismiss() {
        // isAdded skips an inner dialog that was never shown or is already gone; allowing state
        // loss lets this also run after the state is saved.
        if (unlock.isAdded) unlock.dismissAllowingStateLoss()
    }
}
