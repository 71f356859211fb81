/*
 * Binds a super-VIP purchase row from an SVipModel to views found under a root view. The
 * constructor looks up the child views, hides some of them according to the model's isVip and
 * isDiscount flags, and then fills in the text, price, tags and the checkbox behaviour. The
 * checked state lives in isChecked and is reported to the block callback on each toggle of the
 * select icon.
 */
package com.talvavan.lingjidashi.base.lib

import android.app.Activity
import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.ifNull
import com.talvavan.base.ext.ifTrue
import com.talvavan.base.ext.setOnClick
import com.talvavan.lingjidashi.base.R
import com.talvavan.lingjidashi.base.lib.model.SVipModel
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout

class SVipUiHelper(rootView: View, sVipModel: SVipModel) {

    private val rootView: View

    private val vReduceText: TextView

    private val vSelect: ImageView

    private val vPrice: TextView

    private val vOpen: TextView

    private val vTagFlowLayout: TagFlowLayout

    private val vVipDay: TextView

    private val sVipModel: SVipModel


    /**
     * Toggled only by the select icon's click handler; resetSelection sets it directly.
     */
    private var isChecked = false
    /**
     * Still null while the constructor runs, so an auto-select triggered from init does not reach
     * any callback.
     */
    var block: ((Boolean) -> Unit)? = null


    init {
        this.rootView = rootView
        this.sVipModel = sVipModel

        vVipDay = rootView.findViewById(R.id.tv_svip_day)
        vReduceText = rootView.findViewById(R.id.tv_reduce_text)
        vOpen = rootView.findViewById(R.id.tv_open)
        vSelect = rootView.findViewById(R.id.iv_select)
        vPrice = rootView.findViewById(R.id.tv_price)
        vTagFlowLayout = rootView.findViewById(R.id.tag_layout)

        (if (sVipModel.isVip) true else null).ifNull {
            vSelect.gone()
            vTagFlowLayout.gone()
            vPrice.gone()
        }.ifTrue {
            (if (sVipModel.isDiscount) true else null).ifNull {
                vTagFlowLayout.gone()
                vOpen.gone()
            }.ifTrue {
                vVipDay.gone()
            }
        }
        renderContent()
    }


    private fun renderContent() {
        // The root view's context must be an Activity, or this cast throws.
        val ctx = rootView.context as Activity
        //设置vip提示
        vReduceText.text = sVipModel.reduceText

        val builder = SpanStringBuilder()
        // The price is appended with black, 17dp spans, and the per-unit string follows it.
        builder.append(
            "￥${sVipModel.getPrice()}",
            ForegroundColorSpan(Color.BLACK),
            AbsoluteSizeSpan(17, true)
        )
        builder.append(ctx.getString(R.string.base_svip_price_per))

        vPrice.text = builder
        //标签
        vTagFlowLayout.adapter = SVipTagAdapter(sVipModel.tags)
        vTagFlowLayout.adapter.notifyDataChanged()
        //点击回调
        vSelect.setOnClick {
            isChecked = !isChecked
            block?.invoke(isChecked)
            (if (isChecked) true else null).ifTrue {
                vSelect.setImageResource(R.drawable.base_svip_selected)
            }.ifNull {
                vSelect.setImageResource(R.drawable.base_svip_unselected)
            }
        }
        //是否默认选择
        if (sVipModel.isAutoSelect) {
            // Runs the handler above once, so isChecked goes from false to true and the selected
            // icon is shown.
            vSelect.performClick()
        }
        //点击
        vOpen.setOnClick {

        }
    }

    fun resetSelection() {
        isChecked = false
        // isChecked is forced to false, then the click handler flips it, so the row ends checked
        // and block receives true.
        vSelect.performClick()
    }

    class SVipTagAdapter(data: MutableList<String>?) : TagAdapter<String>(data) {
        /**
         * Created from the first parent's context and reused for later tags.
         */
        private var mInflater: LayoutInflater? = null

        override fun getView(parent: FlowLayout, position: Int, tag: String): View? {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.context)
            }
            val view = mInflater?.inflate(R.layout.base_svip_tag_layout, parent, false)
            view?.findViewById<TextView>(R.id.tag_name)?.text = tag
            return view
        }
    }
}
