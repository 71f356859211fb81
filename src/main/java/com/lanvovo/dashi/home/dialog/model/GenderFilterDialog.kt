/*
 * Shows a centered popup where the user picks one of three gender filter options, with the stored
 * choice highlighted when it opens. Tapping an option only moves the highlight. The confirm button
 * reads which option is highlighted, logs an analytics event, saves the value to HomeStorage,
 * passes it to the callback and dismisses the popup.
 */
package com.lanvovo.dashi.home.dialog.model

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.HomeStorage
import com.lanvovo.dashi.home.R
import com.talvavan.base.ext.onSingleClick
import com.talvavan.lingjidashi.base.lib.analytics.AnalyticsReporter as OperationProvider
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class GenderFilterDialog(val activity: FragmentActivity, val block: (gender: Int) -> Unit) :
        CenterPopupView(activity) {

    companion object {
        /**
         * The callback receives 0, 1 or 2 and runs only from the confirm button.
         */
        fun show(activity: FragmentActivity, block: (gender: Int) -> Unit) {
            XPopup.Builder(activity)
                    .asCustom(GenderFilterDialog(activity, block))
                    .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.home_dialog_gender_filter

    /**
     * Clears all three options before marking the given one, so exactly one stays selected after
     * each call; the confirm branches depend on this.
     */
    private fun setViewStatus(tvCurrentView: TextView) {
        findViewById<TextView>(R.id.tv_unlimited).isSelected = false
        findViewById<TextView>(R.id.tv_man).isSelected = false
        findViewById<TextView>(R.id.tv_woman).isSelected = false
        tvCurrentView.isSelected = true
    }

    override fun onCreate() {
        super.onCreate()
        // 0 = unlimited, 1 = male, 2 = female
        when (HomeStorage.getSex()) {
            0 -> {
                setViewStatus(findViewById(R.id.tv_unlimited))
            }
            1 -> {
                setViewStatus(findViewById(R.id.tv_man))
            }
            2 -> {
                setViewStatus(findViewById(R.id.tv_woman))
            }
        }
        findViewById<TextView>(R.id.tv_unlimited).onSingleClick {
            setViewStatus(findViewById(R.id.tv_unlimited))
        }
        findViewById<TextView>(R.id.tv_man).onSingleClick {
            setViewStatus(findViewById(R.id.tv_man))
        }
        findViewById<TextView>(R.id.tv_woman).onSingleClick {
            setViewStatus(findViewById(R.id.tv_woman))
        }
        findViewById<TextView>(R.id.tv_confirm).onSingleClick {
            var sex = 0
            if (findViewById<TextView>(R.id.tv_unlimited).isSelected) {
                sex = 0
                OperationProvider.trackEvent("synastry_sex_selection_all", "合盘_性别筛选_不限")
            } else if (findViewById<TextView>(R.id.tv_man).isSelected) {
                sex = 1
                OperationProvider.trackEvent("synastry_sex_selection_boy", "合盘_性别筛选_男")
            } else {
                sex = 2
                OperationProvider.trackEvent("synastry_sex_selection_girl", "合盘_性别筛选_女")
            }
            // The value is saved before the callback runs, so code inside the callback already
            // reads the new value from storage.
            HomeStorage.setSex(sex)
            block(sex)
            dismiss()
        }
    }
}
