/*
 * Shows a confirmation dialog for sharing into a fan group: it loads the group's cover and title
 * into the layout's views. If a finished scene record is given, it hides the logo and fills two
 * text lines from the record's type, duration and today's count. Confirm hands the typed text to
 * the caller's callback and dismisses; cancel only dismisses.
 */
package com.lanvovo.dashi.relax.dialog.share

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lanvovo.dashi.association_enter.model.FansGroupItemModel
import com.lanvovo.dashi.relax.R
import com.lanvovo.dashi.relax.detail.model.DetailType
import com.lanvovo.dashi.relax.detail.model.SceneRecordModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.view.BaseDialog
import de.hdodenhof.circleimageview.CircleImageView
import mmc.image.ImageLoader2

/**
 * 跳转群聊分享确认Dialog
 */
class RelaxShareGroupDialog(context: Activity) : BaseDialog(context) {

    /**
     * Kept as an Activity so it can serve both the image loader and string resource lookups.
     */
    private val activity = context

    override fun getLayoutId(): Int = R.layout.relax_main_share_group_dialog

    fun initData(
        groupModel: FansGroupItemModel,
        endRecord: SceneRecordModel? = null,
        clickListener: (String?) -> Unit
    ) {
        ImageLoader2.instance()
            .load(activity, groupModel.cover, findViewById<CircleImageView>(R.id.iv_group), -1)
        findViewById<AppCompatTextView>(R.id.tv_group_name).text = groupModel.title
            findViewById<TextView>(R.id.tv_cancel).onClick {
                dismiss()
            }
        // The callback runs before dismiss, so it still sees the dialog open.
        findViewById<TextView>(R.id.tv_confirm).onClick {
            // An empty field gives an empty string; null reaches the callback only when the
            // field's text itself is null.
            clickListener(findViewById<AppCompatEditText>(R.id.et_input).text?.toString())
                dismiss()
            }

        // Both endRecord and its record must be non-null, or the logo and the layout's default
        // texts stay as they are.
        if(endRecord != null){
            val record = endRecord.record
            if (record != null) {
                findViewById<AppCompatImageView>(R.id.iv_logo).visibility = View.GONE
                // Arguments fill the format in order: type name, duration, today's count.
                findViewById<TextView>(R.id.tv_relax_tools_title).text =
                    activity.getString(
                        R.string.base_warm_report_content,
                        DetailType.getTypeString(activity, endRecord.detailType),
                        record.duration,
                        record.todayCount
                    )
                findViewById<TextView>(R.id.tv_relax_tools_content).text =
                    activity.getString(
                        R.string.base_warm_report_tips,
                        DetailType.getTypeString(activity, endRecord.detailType)
                    )
            }
        }
    }

    override fun computeSize(
        screenWidth: Int,
        screenHeight: Int
    ): IntArray {
        // The width is truncated, so 1080 px gives 0.83 × 1080 = 896.4, which becomes 896. The
        // height wraps its content.
        return intArrayOf((0.83 * screenWidth).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
