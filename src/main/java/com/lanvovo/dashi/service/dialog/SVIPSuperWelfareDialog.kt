/*
 * A centered popup that shows the SVIP price next to the struck-through original price, plus
 * either a discount or a coupon, and then runs the caller's callback when the buy button is
 * tapped. onCreate fills every view once from the TeacherServerPriceModel. Whether the SVIP order
 * amount is positive picks one of two layouts: the coupon row at 19dp, or a single discount/coupon
 * block at 26dp. In each layout, a discount strictly between 0 and 10 wins; otherwise the coupon
 * on the SVIP service bean is used, then the model's own coupon.
 */
package com.lanvovo.dashi.service.dialog

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.service.R
import com.lanvovo.dashi.service.ucenter.TeacherServerPriceModel
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.event.UserSession
import com.talvavan.lingjidashi.base.lib.utils.PriceUtils
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.noober.background.view.BLTextView

/**
 * 老师主页--超值福利弹窗
 */
class SVIPSuperWelfareDialog(
    private val activity: FragmentActivity,
    private val teacherServerPriceModel: TeacherServerPriceModel,
    private val block: () -> Unit
) : CenterPopupView(activity) {

    companion object {
        /**
         * 展示弹窗
         */
        @JvmStatic
        fun show(activity: FragmentActivity, teacherServerPriceModel: TeacherServerPriceModel, block: () -> Unit) {
            if (UserSession.isLogin()) {
                return
            }
            // The back key is turned off, so the popup closes only through the close icon or the
            // buy button.
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .asCustom(SVIPSuperWelfareDialog(activity, teacherServerPriceModel, block))
                .show()
        }
    }

    /**
     * The enlarged span starts at index 1 and covers exactly the price characters, so this assumes
     * the resource text puts one character before the price. For example, a price of "20" gets the
     * span [1, 3). The boolean makes textSize count in dp.
     */
    private fun buildCouponPriceText(couponPrice: String, textSize: Int): SpanStringBuilder = SpanStringBuilder(activity.resources.getString(R.string.base_coupon_price, couponPrice)).also {
        // 从第 1 位开始，跳过价格前的首个字符
        it.setSpan(AbsoluteSizeSpan(textSize, true), 1, couponPrice.length + 1)
    }

    override fun getImplLayoutId(): Int = R.layout.service_dialog_svip_super_welfare

    /**
     * Caps the popup at 80% of the window width, so a 1080px window gives 864.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getWindowWidth(context) * 0.8).toInt()

    override fun onCreate() {
        super.onCreate()
        StatisticsHelper.onEvent("teacher_center_rebate_windows", "老师主页_超值福利弹窗")

        // SVIP价格
        findViewById<View>(R.id.cl_svip_price).findViewById<TextView>(R.id.tv_svip_price).let {
            // If the service bean or its desc is null, tv_desc keeps its layout text. Each
            // highlight string is colored only at its first occurrence because indexOf returns the
            // earliest match, so a repeated word is marked once.
            teacherServerPriceModel.getsVipServiceQaBean()?.desc?.let { descInfo ->
                val svipDesc = SpanStringBuilder(descInfo.text)
                descInfo.highlight?.let { highlight ->
                    if (highlight.isNotEmpty() && !TextUtils.isEmpty(descInfo.text)) {
                        for (i in highlight) {
                            if (descInfo.text.contains(i)) {
                                svipDesc.setSpan(ForegroundColorSpan(Color.parseColor("#DE4024")),
                                    descInfo.text.indexOf(i),
                                    descInfo.text.indexOf(i) + i.length)
                            }
                        }
                    }
                }
                // tv_desc is looked up on the popup, not inside cl_svip_price, even though this
                // runs in the outer let.
                findViewById<TextView>(R.id.tv_desc).text = svipDesc
            }

            // 福利图片
            teacherServerPriceModel.getsVipServiceQaBean()?.let { bean ->
                loadImage(bean.imgSl, findViewById(R.id.iv_welfare))
            }

            // Here `it` is still tv_svip_price, because the inner lambdas name their own
            // parameters.
            it.text = PriceUtils.formatPrice(teacherServerPriceModel.getsVipOrderAmount())
        }

        // 原价
        findViewById<TextView>(R.id.tv_original_price).let {
            it.text = activity.resources.getString(R.string.base_original_price, PriceUtils.formatPrice(teacherServerPriceModel.orderAmount))
            // Draws a line through the original price so it reads as replaced by the SVIP price.
            it.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        }


        // 折扣，优惠券信息
        if (TextUtils.isEmpty(teacherServerPriceModel.getsVipOrderAmount()) || teacherServerPriceModel.getsVipOrderAmount().toDouble() <= 0) {
            // 折扣，优惠券信息
            findViewById<Group>(R.id.group_coupon).visibility = View.GONE
            // 价格信息
            findViewById<Group>(R.id.group_price).visibility = View.GONE
            // 折扣，优惠券信息（只有一条）
            findViewById<Group>(R.id.group_discount_or_coupon).visibility = View.VISIBLE

            //优惠，优惠券信息（只有一条）
            if (!TextUtils.isEmpty(teacherServerPriceModel.discount.toString()) && teacherServerPriceModel.discount > 0 && teacherServerPriceModel.discount < 10) {
                //折扣显示规则：0 < discount < 10
                val discount = SpanStringBuilder(this@SVIPSuperWelfareDialog.activity.resources.getString(R.string.base_discount_unit, teacherServerPriceModel.discount.toString()))
                // Only the leading digits are enlarged, which assumes the discount value opens the
                // formatted text. A discount of 8.5 gives "8.5", so indexes [0, 3) are drawn at
                // 26dp.
                discount.setSpan(AbsoluteSizeSpan(26, true), 0, teacherServerPriceModel.discount.toString().length)
                findViewById<TextView>(R.id.tv_discount_or_coupon_price).text = discount
                // discountFrom is the second line under the enlarged discount value.
                findViewById<TextView>(R.id.tv_discount_name_or_coupon_condition).text = teacherServerPriceModel.discountFrom
            } else {
                //优惠券显示规则：coupon 存在
                if (isNotNull(teacherServerPriceModel.getsVipServiceQaBean()) && isNotNull(teacherServerPriceModel.getsVipServiceQaBean().coupon)) {
                    //优惠券面额
                    val couponPrice = PriceUtils.formatPrice(teacherServerPriceModel.getsVipServiceQaBean().coupon.couponAmount)
                    // The coupon on the SVIP service bean takes priority; the model's own coupon
                    // is used only when the bean or its coupon is missing.
                    findViewById<TextView>(R.id.tv_discount_or_coupon_price).text =
                        buildCouponPriceText(couponPrice, 26)

                    //优惠券使用条件 mininum （满多少使用）
                    val mininum = PriceUtils.formatPrice(teacherServerPriceModel.getsVipServiceQaBean().coupon.mininum)
                    // The use condition is the coupon's mininum amount, formatted through
                    // PriceUtils like the face value.
                    findViewById<TextView>(R.id.tv_discount_name_or_coupon_condition).text =
                        this@SVIPSuperWelfareDialog.activity.resources.getString(R.string.base_coupon_use_condition, mininum)

                } else if (isNotNull(teacherServerPriceModel.coupon) && !TextUtils.isEmpty(teacherServerPriceModel.coupon.couponAmount)) {
                    // This fallback also needs a non-empty couponAmount, while the bean branch
                    // checks only that its coupon exists.
                    val couponPrice = PriceUtils.formatPrice(teacherServerPriceModel.coupon.couponAmount)
                    findViewById<TextView>(R.id.tv_discount_or_coupon_price).text =
                        buildCouponPriceText(couponPrice, 26)

                    val mininum = PriceUtils.formatPrice(teacherServerPriceModel.coupon.mininum)
                    findViewById<TextView>(R.id.tv_discount_name_or_coupon_condition).text =
                        this@SVIPSuperWelfareDialog.activity.resources.getString(R.string.base_coupon_use_condition, mininum)

                } else {
                    // 没有折扣和优惠券时隐藏相关视图
                    findViewById<Group>(R.id.group_discount_or_coupon).visibility = View.GONE
                    // With no discount and no coupon, the description, divider and SVIP background
                    // are hidden as well. Both price groups are already gone, so the popup shows
                    // only the image, the original price and the buttons.
                    findViewById<TextView>(R.id.tv_desc).visibility = View.GONE
                    findViewById<BLTextView>(R.id.tv_divider).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_svip_bg).visibility = View.GONE
                }
            }

        } else {

            // 折扣，优惠券信息
            findViewById<Group>(R.id.group_coupon).visibility = View.VISIBLE

            //优惠，优惠券信息
            if (!TextUtils.isEmpty(teacherServerPriceModel.discount.toString()) && teacherServerPriceModel.discount > 0 && teacherServerPriceModel.discount < 10) {
                //折扣显示规则：0 < discount < 10
                val discount = SpanStringBuilder(this@SVIPSuperWelfareDialog.activity.resources.getString(R.string.base_discount_unit, teacherServerPriceModel.discount.toString()))
                // Same rule as the single-entry layout but at 19dp, since this row sits beside the
                // SVIP price.
                discount.setSpan(AbsoluteSizeSpan(19, true), 0, teacherServerPriceModel.discount.toString().length)

                // tv_coupon and tv_use_condition belong to group_coupon, which is made visible
                // only in this branch.
                findViewById<TextView>(R.id.tv_coupon).text = discount
                findViewById<TextView>(R.id.tv_use_condition).text = teacherServerPriceModel.discountFrom
            } else {
                //优惠券显示规则：coupon 存在
                if (isNotNull(teacherServerPriceModel.getsVipServiceQaBean()) && isNotNull(teacherServerPriceModel.getsVipServiceQaBean().coupon)) {
                    //优惠券面额
                    val couponPrice = PriceUtils.formatPrice(teacherServerPriceModel.getsVipServiceQaBean().coupon.couponAmount)
                    // Uses the same bean-first coupon priority as the single-entry layout, with
                    // the smaller text size.
                    findViewById<TextView>(R.id.tv_coupon).text =
                        buildCouponPriceText(couponPrice, 19)

                    //优惠券使用条件 mininum （满多少使用）
                    val mininum = PriceUtils.formatPrice(teacherServerPriceModel.getsVipServiceQaBean().coupon.mininum)
                    findViewById<TextView>(R.id.tv_use_condition).text =
                        this@SVIPSuperWelfareDialog.activity.resources.getString(R.string.base_coupon_use_condition, mininum)

                } else if (isNotNull(teacherServerPriceModel.coupon) && !TextUtils.isEmpty(teacherServerPriceModel.coupon.couponAmount)) {
                    // There is no final else here, so if neither a discount nor a coupon applies,
                    // tv_coupon and tv_use_condition keep their layout text.
                    val couponPrice = PriceUtils.formatPrice(teacherServerPriceModel.coupon.couponAmount)
                    findViewById<TextView>(R.id.tv_coupon).text =
                        buildCouponPriceText(couponPrice, 19)

                    val mininum = PriceUtils.formatPrice(teacherServerPriceModel.coupon.mininum)
                    findViewById<TextView>(R.id.tv_use_condition).text =
                        this@SVIPSuperWelfareDialog.activity.resources.getString(R.string.base_coupon_use_condition, mininum)

                }
            }
        }

        // 关闭按钮
        findViewById<ImageView>(R.id.iv_close).onClick {
            // The close tap is logged before dismissing, and block is not called.
            StatisticsHelper.onEvent("teacher_center_rebate_windows_close", "老师主页_超值福利弹窗_关闭")
            dismiss()
        }

        // 开通购买按钮
        findViewById<TextView>(R.id.tv_open_and_buy).onClick {
            // The popup starts dismissing first, and then the caller's purchase callback runs.
            dismiss()
            block.invoke()
        }
    }
}
