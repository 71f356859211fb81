/*
 * Binds one phone-service row in a list: it inflates the item layout, fills in the user's answer
 * count and per-minute price, and wires the call button. The click path first blocks visitors with
 * a toast, then records a tracking event and hands the user id to CallRouter to start the call.
 */
package com.lanvovo.dashi.ucenter.tcenter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.service.call.CallRouter
import com.lanvovo.dashi.service.login.User
import com.lanvovo.dashi.ucenter.PageEventTracker
import com.lanvovo.dashi.ucenter.R
import com.lanvovo.dashi.ucenter.tcenter.model.PhoneServiceModel
import com.talvavan.lingjidashi.base.lib.bus.LoginStore
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2

class PhoneServiceViewBinder : ItemViewBinder<PhoneServiceModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        // Passing the parent with attachToRoot false gives the row its layout params without
        // adding it to the parent here.
        return RViewHolder(inflater.inflate(R.layout.ucenter_teacher_phone_service_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, phoneServiceModel: PhoneServiceModel) {
        val mContext = holder.context
        val user: User? = phoneServiceModel.user
        // When the model carries no user, no text or click listener is set on this row.
        if (user != null) {
            val tvHelpPersonNum = holder.getView<TextView>(R.id.tv_help_person_num)
            val llCall = holder.getView<LinearLayout>(R.id.ll_call)
            val tvIngotEachMinute = holder.getView<TextView>(R.id.tv_ingot_each_minute)
            // Both values are formatted into string resources, so each resource's placeholder must
            // accept the type of the field it receives.
            tvHelpPersonNum.text = mContext.resources.getString(R.string.ucenter_teacher_help_person_num_txt, user.answerCount)
            tvIngotEachMinute.text = mContext.resources.getString(R.string.ucenter_teacher_ignot_each_minute_txt, user.vocMinutePrice)
            llCall.setOnClickListener(object : LoginGuardClickListener() {
                override fun doClick(view: View?) {
                    // Visitors may not place calls
                    if (LoginStore.isVisitorMode()) {
                        ToastUtils2.showToast(mContext, R.string.base_no_operate)
                        return
                    }
                    // The click is tracked before the call is routed, so it is recorded even if
                    // starting the call throws.
                    PageEventTracker.trackCallClick(mContext, user.id)
                    // This cast needs the holder's context to be a FragmentActivity; any other
                    // context throws ClassCastException on click.
                    CallRouter.startCall(mContext as FragmentActivity, user.id)
                }
            })
        }
        holder.itemView.post {
            val message = "通话服务：" + holder.itemView.height
        }
    }
}
