/*
 * Binds a user's profile header (name, tags, avatar, credit grade, signature, follow button and
 * greeting voice) from a BasicInfoModel into a RecyclerView row. onCreateViewHolder builds rows
 * through ViewHolder.createView, and onBindViewHolder fills every view and attaches the click
 * handlers. Greeting-voice taps go through VoicePlayClickListener, which keeps the row's
 * voicePlayer in step with the binder's single player. Playback is refused while HomeService
 * reports a current live. Both services are resolved lazily by route, and the player is created
 * once per binder and shared by all rows.
 */
package com.lanvovo.dashi.ucenter.tcenter.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.mediaplayer.AudioPlayerController
import com.lanvovo.dashi.mediaplayer.AudioPlayerFactory
import com.lanvovo.dashi.mediaplayer.PlayerController
import com.lanvovo.dashi.mediaplayer.PlayerStatusEnum
import com.lanvovo.dashi.service.home.FMLiveCurrentModel
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.login.User
import com.lanvovo.dashi.service.mine.MineService
import com.lanvovo.dashi.ucenter.PageEventTracker
import com.lanvovo.dashi.ucenter.R
import com.lanvovo.dashi.ucenter.tcenter.model.BasicInfoModel
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.talvavan.lingjidashi.base.lib.xpopup.XpopView
import kotlinx.android.extensions.LayoutContainer
import oms.mmc.util.OnDebouncedClickListener
import tv.danmaku.ijk.media.player.ICommonMediaPlayer

/**
 * The lifecycle owner goes to the base binder, and the voice stream is later bound to it through
 * binder.lifecycleProvider, so playback setup is disposed with that owner.
 */
class BasicInfoViewBinder(
        lifecycleProvider: LifecycleOwner, private val onExpand: () -> Unit, private val onTabSelected: (Int) -> Unit
) : BaseLifecycleViewBinder2<BasicInfoModel, BasicInfoViewBinder.ViewHolder>(lifecycleProvider){

    /**
     * The inflater argument is ignored; the layout is inflated from parent by createView.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder.createView(parent)

    override fun onBindViewHolder(holder: ViewHolder, basicInfoModel: BasicInfoModel) {

        holder.apply {
            teacherNameView.text = basicInfoModel.user?.nickname
            // Assigning runs the teacherTags setter, which toggles the FlowLayout and adds one
            // TextView per tag.
            teacherTags = basicInfoModel.user?.tags

            //是否显示头像认证
            authIconView.isVisible = basicInfoModel.user?.status == 1
            // The credit view shows only for a non-null, non-empty grade, so an empty string hides
            // it.
            teacherCreditView.isVisible = basicInfoModel.scoreGrade.isNullOrEmpty().not()
            teacherCreditView.text = basicInfoModel.scoreGrade
            avatarTagView.isVisible = basicInfoModel.isNewUser
            // When user is null this whole block is skipped, so the avatar, signature and follow
            // views keep whatever an earlier bind put in them.
            basicInfoModel.user?.let { item ->
                avatarView.image(url = item.avatar ,error = R.mipmap.dh_default_avatar_round)

                // Tapping the avatar opens its URL through XpopView.showUrl, anchored on the
                // avatar view.
                avatarView.onClick (withHolder = holder) {
                    XpopView.showUrl(avatarView, item.avatar)
                }

                userSigView.text = if(item.personalitySign.isNotEmpty()) item.personalitySign else holder.context.getString(R.string.ucenter_default_user_sign)// 当用户签名为空，显示默认文案
                followView.apply {
                    // The follow button hides while the binder's item list has fewer than two
                    // entries, for example when this row is the only item. The size is read only
                    // at bind time.
                    isGone = this@BasicInfoViewBinder.items.size<2
                    isSelected = basicInfoModel.isFollowed
                    // The label and the selected state both come from isFollowed, so the text and
                    // styling stay consistent.
                    text = if(basicInfoModel.isFollowed) "已关注" else "关注"
                    click(holder){
                        mMineService.routerUserFollow(false,item.nickname,item.id)
                    }
                }
            }

            //语音接待
            basicInfoModel.user?.let { item ->
                greetVocView.onClick(withHolder = holder, listener = VoicePlayClickListener(item.greetVoc, item,holder,this@BasicInfoViewBinder,holder,basicInfoModel))
                // Marquee scrolling is on only when a voice source exists; otherwise the view
                // shows the fixed "not set" text.
                holder.greetVocView.isMarqueeEnabled = item.greetVoc.mediaSrc.isNotEmpty()
                greetVocView.text = if(item.greetVoc.mediaSrc.isEmpty()) { "未设置语音接待" } else { item.greetVoc.tips }
            }


        }
    }

    /**
     * 用户语音接待播放点击
     */
    private class VoicePlayClickListener(
                                         private val greetVoc: User.GreetVocModel,
                                         private val user: User,
                                         private val holder: ViewHolder
    , private val binder: BasicInfoViewBinder,private val holder1: ViewHolder,val basicInfoModel: BasicInfoModel
    ) : OnDebouncedClickListener() {

        /**
         * The order is: skip an empty source, record analytics, block while live, then toggle
         * between stopping and starting playback.
         */
        override fun onDebouncedClick(v: View) {
            if (TextUtils.isEmpty(greetVoc.mediaSrc)) {
                return
            }

            // Both tracking calls run before the live check, so a tap that is refused by the toast
            // is still counted.
            StatisticsHelper.onEvent("teacher_center_voice", "老师主页_语音")
            PageEventTracker.trackClick(holder.context, user.id)

            //判断当前是否在直播
            if (binder.mHomeService.currentLive != null) {
                // The FM-specific message is chosen when the current live is an
                // FMLiveCurrentModel; any other live object gets the generic message.
                ToastUtils2.showToast(
                        holder.context,
                        if (binder.mHomeService.currentLive is FMLiveCurrentModel) R.string.ucenter_is_in_fm_live_room else R.string.ucenter_is_in_live_room
                )
                return
            }

            // A tap while the row's voicePlayer reports playing acts as stop. It stops that player
            // and subscribes to the shared player's stop stream so the stop actually runs.
            if (holder.voicePlayer.isPlaying()) {
                holder.voicePlayer.stop()
                binder.player.mediaInfo.stop().subscribe()
            } else {
                if (!holder.voicePlayer.isPlaying()) {
                    holder.voicePlayer.play()
                }

                // This listener is registered on every start. When the shared player reports
                // STOPPED or COMPLETED, the row's voicePlayer is stopped, so it does not keep
                // playing after the audio ends.
                binder.player.setPlayStatusListener(ICommonMediaPlayer.OnPlayStatusUpdateListener { playInfo, playStatus ->
                    if (playStatus == PlayerStatusEnum.STOPPED || playStatus == PlayerStatusEnum.COMPLETED) {
                        if (holder.voicePlayer.isPlaying()) {
                            holder.voicePlayer.stop()
                        }
                    }
                })
                // The prepare stream is bound to the lifecycle provider, so it is disposed with
                // the activity and never completes after the page is gone. A source that fails to
                // load or play ends it with an error, which is logged.
                binder.player.uriStrategy.play(holder.context, greetVoc.mediaSrc)
                        .compose(LifecycleTransformers.bindToLifecycle(binder.lifecycleProvider))
                        .subscribe(RxClickUtils.emptyConsumer(), RxClickUtils.errorConsumer())
            }
        }
    }

    /**
     * The service is looked up by route on first use, not when the binder is constructed.
     */
    private val mMineService by lazy { NavigationHelper.navigate("/mines/main") as MineService }
    /**
     * The controller is created eagerly with the application context, and every row's click
     * listener drives this one instance.
     */
    private val player: PlayerController = AudioPlayerController(AudioPlayerFactory.create(AppContextHolder.get().context))
    private val mHomeService by lazy { NavigationHelper.navigate("/homes/main") as HomeService }

    /**
     * The constructor is private, so rows are built only through createView.
     */
    class ViewHolder private constructor(
            override val containerView: View,
            val voicePlayer: VoicePlayer,
    ) : RecyclerView.ViewHolder(containerView),LayoutContainer {

        companion object {
            /**
             * The layout is inflated from parent, and the VoicePlayerImpl receives the application
             * context rather than the parent's context.
             */
            fun createView(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                        parent.inflate(R.layout.ucenter_tcenter_basic_info_item_layout2),
                        VoicePlayerImpl(application = parent.context.applicationContext)
                )
            }
        }
        /**
         * This is the view's context, used for strings, resources, toasts and the tag TextViews.
         */
        val context = containerView.context
        val rootView: View = containerView//根布局

        //老师头像
        val avatarView: LImageView = rootView.findViewById(R.id.teacher_avatar_view)

        val authIconView: ImageView = rootView.findViewById(R.id.teacher_auth_icon_view)
        val teacherNameView: HyphenateTextView = rootView.findViewById(R.id.teacher_name_text_view)
        val teacherTagsView = rootView.findViewById<FlowLayout>(R.id.teacher_tags_view)

        /**
         * For a null or empty list the setter hides the tag layout. Otherwise each tag becomes a
         * 12sp TextView with a stroke background, added with FlowItemSpace(isStatic = false).
         */
        var teacherTags: List<String>? = null
            set(value) {
            field = value
            //设置老师的标签
            teacherTagsView.apply {
                isVisible = value.isNullOrEmpty().not()
                value?.takeIf { it.isNotEmpty() }?.also {
                    it.forEach {
                        TextView(context).apply {
                            this.background = context.resources.getDrawable(R.drawable.base_orange_pink_stroke_shape )
                            setTextColor(context.resources.getColor(R.color.dh_ffA9BF))
                            textSize = 12f

                            addView(this , FlowItemSpace(isStatic = false))
                        }.text = it
                    }
                }
            }
        }

        val teacherCreditView = rootView.findViewById<TextView>(R.id.teacher_credit_text_view)

        /**
         * This view is shown only when the bound model's isNewUser is true.
         */
        val avatarTagView = rootView.findViewById<ImageView>(R.id.iv_avatar_tag)

        val userSigView: HyphenateTextView = rootView.findViewById(R.id.user_sign_view)


        //接待语音
        val greetVocView= rootView.findViewById<HyphenateTextView>(R.id.greet_voc_view)
        //关注按钮
        val followView  =rootView.findViewById<TextView>(R.id.rl_user_follow)

    }
}
