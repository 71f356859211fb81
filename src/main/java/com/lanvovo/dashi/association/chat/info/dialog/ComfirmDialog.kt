/*
 * The confirm action is held in a nullable field set by setOnConfirm. The OK click reads that
 * field at tap time, so the action can be set before or after the view is bound. If it is never
 * set, OK only closes the dialog.
 */
package com.lanvovo.dashi.association.chat.info.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.association.R
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseDialog

/**
 * 确认解散课程：确定后执行给定的动作并关闭，取消只关闭。
 */
class ComfirmDialog(activity: Activity, lifecycleOwner: LifecycleOwner?) : BaseDialog(activity, lifecycleOwner) {

    private var onConfirm: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.association_dialog_comfirm, container, false)
    }

    override fun onBindView(view: View) {
        view.findViewById<View>(R.id.comfirm_ok).onClick {
            // The action runs before dismiss, so it executes while the dialog is still showing.
            onConfirm?.invoke()
            dismiss()
        }
        view.findViewById<View>(R.id.comfirm_cancel).onClick { dismiss() }
    }

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }
}
