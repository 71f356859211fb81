/*
 * Binds ranking entries to rows that show an avatar and a rounded, colored rank badge. The
 * constructor flag decides where the rank number comes from: the entry's own index when the flag
 * is set, otherwise the one-based layout position. The same number sets both the badge text and
 * its color, and a new badge drawable is built on every bind.
 */
package com.lanvovo.dashi.live.room.item

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.PKRankModel
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

/**
 * 直播间顶部前三的 pk 排行列表
 */
class TopThreeRankAdapter @JvmOverloads constructor(
    private val isReverse: Boolean = false
) : ItemViewBinder<PKRankModel.TeacherRankInfoModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.live_top_three_pk_rank_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: PKRankModel.TeacherRankInfoModel) {
        val ivAvatar: LImageView = holder.getView(R.id.iv_avatar)
        val tvRank: BLTextView = holder.getView(R.id.tv_rank)
        // With no user the avatar is cleared; the rank and its badge are always bound.
        item.user?.let {
            loadImage(it.avatar, ivAvatar)
        }
        // Clearing here keeps a recycled row from still showing an earlier user's avatar.
        if (item.user == null) ivAvatar.setImageDrawable(null)
        run {
            // Without the flag, position 0 shows "1"; with it, an entry whose index is 5 shows "5"
            // wherever it sits.
            tvRank.text = (if (isReverse) item.index else holder.layoutPosition + 1).toString()
            tvRank.background =
                createRankDrawable(holder.context, if (isReverse) item.index else holder.layoutPosition + 1)
        }
    }


    /**
     * Maps a one-based rank to a fill color: 1 and 2 get their own colors, and every other value,
     * including 0 or 4, gets the third color.
     */
    private fun createRankDrawable(context: Context, position: Int): Drawable {
        val logMessage = "getRankDrawable position = $position "
        val solidColor = when (position) {
            1 -> {
                //#FDD195
                Color.parseColor("#FDD195")
            }
            2 -> {
                //#9DB1CC
                Color.parseColor("#9DB1CC")
            }
            else -> {
                //#CB8566
                Color.parseColor("#CB8566")
            }
        }
        // The 6 dp corner radius is converted to pixels with the given context, so the badge
        // scales with screen density.
        return DrawableCreator.Builder()
            .setCornersRadius(DensityUtils.dp2px(context, 6f))
            .setSolidColor(solidColor)
            .build()
    }
}
