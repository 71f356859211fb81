/*
 * Shows a popup with no shadow, anchored to a given view, that lists price strings in a
 * three-column grid and hands a chosen price back to the caller. The static show method builds the
 * popup through XPopup. The library then calls getImplLayoutId and onCreate. onCreate wraps
 * priceList in an adapter whose String binder gets lastSelectedPrice and a callback that passes
 * the price to block and then closes the popup.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.ui.dialog.item.OnlinePriceViewBinder
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class OnlinePriceDialog(
    private val activity: FragmentActivity,
    private val lastSelectedPrice: String,
    private val priceList: List<String>,
    private val block: (String) -> Unit
) : AttachPopupView(activity) {
    companion object {

        @JvmStatic
        fun show(
            activity: FragmentActivity,
            view: View,
            lastSelectedPrice: String,
            priceList: List<String>,
            block: (String) -> Unit
        ) {
            // The popup is shifted 10dp sideways from the anchor, converted to pixels for the
            // screen density.
            XPopup.Builder(activity)
                .atView(view)
                .hasShadowBg(false)
                .offsetX(DensityUtils.dp2px(activity, 10f))
                .asCustom(OnlinePriceDialog(activity, lastSelectedPrice, priceList, block))
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_dialog_online_price
    }

    override fun onCreate() {
        super.onCreate()
        // Items is built directly from priceList, so an empty list shows an empty grid.
        val items = Items(priceList)
        val adapter: MultiTypeAdapter = RAdapter(items)

        // Every row is a String, so this one registration covers all rows.
        adapter.register(
            String::class.java, OnlinePriceViewBinder(
                lastSelectedPrice, {
                    // block runs before dismiss, so the caller receives the price while the popup
                    // is still open.
                    block(it)
                    dismiss()
                }
            )
        )
        findViewById<RecyclerView>(R.id.rv_price).run {
            // With three columns, seven prices fill three rows and the last row holds one.
            layoutManager = GridLayoutManager(activity, 3)
            this.adapter = adapter
        }
    }
}
