/*
 * Shows a dialog for picking one of four durations and reports the chosen value to a listener.
 * onBindView inflates nothing itself but looks up the option views, keeps them in optionViews, and
 * wires their clicks. Each option click recolours the options so only that one is highlighted, and
 * stores its length in seconds in duration. Confirm passes the stored duration to actionListener,
 * which setActionListener must set beforehand or the selection is dropped.
 */
package com.lanvovo.dashi.association.chat.room.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.association.R
import com.talvavan.base.ext.addOnclick
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseDialog

class SelectForbidDurationDialog constructor(
    context: Context,
    lifecycle: LifecycleOwner
) : BaseDialog(context, lifecycle) {

    private lateinit var tenMinuteView: TextView

    private lateinit var oneDayView: TextView

    private lateinit var oneWeekView: TextView

    private lateinit var oneMonthView: TextView

    private lateinit var confirmView: TextView

    /**
     * Holds the four option views so updateSelection can reset their colours; it is created on
     * first bind.
     */
    private var optionViews: MutableList<TextView>? = null

    // 10分钟
    private var duration: Long = 10 * 60L

    private var actionListener: OnDurationSelectListener? = null

    fun setActionListener(actionListener: OnDurationSelectListener?) {
        this.actionListener = actionListener
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.association_dialog_select_forbid_duration, parent, false)
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        initViews(view)
    }

    /**
     * Resets every option to the normal colour, then highlights selectView, so exactly one option
     * appears selected.
     */
    private fun updateSelection(selectView: TextView) {
        optionViews?.forEach {
            it.setTextColor(context.resources.getColor(R.color.base_text_color_33))
        }
        selectView.setTextColor(context.resources.getColor(R.color.base_txt_color_yellow4))
    }

    private fun initViews(view: View) {
        tenMinuteView = view.findViewById(R.id.ten_minute)
        oneDayView = view.findViewById(R.id.one_day)
        oneWeekView = view.findViewById(R.id.one_week)
        oneMonthView = view.findViewById(R.id.one_month)
        confirmView = view.findViewById(R.id.confirm)
        if (optionViews == null) {
            optionViews = mutableListOf()
        }
        optionViews?.run {
            add(tenMinuteView)
            add(oneDayView)
            add(oneWeekView)
            add(oneMonthView)
        }
        addOnclick(tenMinuteView) {
            updateSelection(tenMinuteView)
            duration = 10 * 60L
        }
        addOnclick(oneDayView) {
            updateSelection(oneDayView)
            // Durations are seconds: one day is 86400, one week 604800, and thirty days 2592000.
            duration = 1 * 24 * 60 * 60L
        }
        addOnclick(oneWeekView) {
            updateSelection(oneWeekView)
            duration = 7 * 24 * 60 * 60L
        }
        addOnclick(oneMonthView) {
            updateSelection(oneMonthView)
            duration = 30 * 24 * 60 * 60L
        }
        // The handler only forwards duration; it does nothing else here.
        addOnclick(confirmView) {
            actionListener?.onDurationSelected(duration)
        }
        // Highlights ten minutes at start to match duration's initial value of 600 seconds.
        updateSelection(tenMinuteView)
    }

    interface OnDurationSelectListener {

        /**
         * Receives the chosen length in seconds.
         */
        fun onDurationSelected(duration: Long)
    }
}
