/*
 * Password input dialog whose layout is set at construction, so resetInput can find the field at
 * any time after that.
 */
package oms.mmc.liba_young.dialog

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import oms.mmc.youthmodel.lib.R

/** 输入青少年模式密码的弹窗 */
class PasswordDialog(context: Context) : Dialog(context, R.style.TransparentBottomSheetDialog80) {
    init {
        setContentView(R.layout.young_dialog_pwd_input)
    }

    /** 清空已输入的密码，重新输入 */
    fun resetInput() {
        // Does nothing if the layout has no field with this id.
        findViewById<EditText>(R.id.etPassword)?.setText("")
    }
}
