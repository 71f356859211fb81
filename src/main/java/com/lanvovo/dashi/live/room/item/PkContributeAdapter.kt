/*
 * Binds each contribution rank entry to one inflated row. The row's label depends only on the
 * holder's layout position. The first three positions get image backgrounds, and later positions
 * show a one-based number instead. Avatar and level images come from the entry's user, and the sex
 * icon is picked from the user's sex code. The entry's value is formatted, put into a string
 * resource and partly colored before it is shown.
 */
package com.lanvovo.dashi.live.room.item

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.PKRankModel
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.PriceUtils
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder
import com.talvavan.lingjidashi.base.lib.view.LImageView

/**
 * pk 贡献值列表
 */
class PkContributeAdapter : ItemViewBinder<PKRankModel.TeacherRankInfoModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.live_pk_contribute_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: PKRankModel.TeacherRankInfoModel) {
        val flPrizeLabel = holder.getView<TextView>(R.id.tv_prize_label)
        val ivAvatar: LImageView = holder.getView(R.id.iv_avatar)
        val tvNickname: TextView = holder.getView(R.id.tv_nickname)
        val ivLevel: ImageView = holder.getView(R.id.iv_level)
        val ivSex: ImageView = holder.getView(R.id.iv_sex)
        val tvContributeValue: TextView = holder.getView(R.id.tv_contribute_value)

        flPrizeLabel.text = null
        // Positions are zero-based, so 0, 1 and 2 are ranks one to three.
        when (holder.layoutPosition) {
            0 -> {
                flPrizeLabel.background = holder.getDrawable(R.drawable.live_first_prize_label)
            }
            1 -> {
                flPrizeLabel.background = holder.getDrawable(R.drawable.live_second_prize_label)
            }
            2 -> {
                flPrizeLabel.background = holder.getDrawable(R.drawable.live_third_prize_label)
            }
            else -> {
                // The background is cleared for ranks beyond three so a recycled top-three label
                // image is not kept; the text is set only here and is cleared before the branch
                // for the top three.
                flPrizeLabel.background = null
                // Position 3 shows "4", and position 9 shows "10".
                flPrizeLabel.text = (holder.layoutPosition + 1).toString()
            }
        }
        loadImage(item.user?.avatar, ivAvatar)
        tvNickname.text = item.user?.nickname
        loadImage(item.user?.levelImage, ivLevel)
        // Only sex code 1 gives the male icon; any other code, or a missing user, gives the female
        // icon.
        ivSex.setImageResource(
            if (item.user?.sex == 1) R.drawable.live_room_user_sex_male else R.drawable.live_room_user_sex_female
        )
        // The formatted value is passed as the format argument of the string resource on the next
        // line.
        val contribute = PriceUtils.formatPrice(item.value)
        val contributeText = holder.getString(R.string.live_room_reward_ranking_integral, contribute)
        val spanBuilder = SpanStringBuilder(contributeText)
        // Only characters from index 4 to the end are colored; for a 12-character text, indices 4
        // to 11 turn orange and the first four keep the view's color.
        spanBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF720B")), 4, contributeText.length)
        tvContributeValue.text = spanBuilder
    }


}
