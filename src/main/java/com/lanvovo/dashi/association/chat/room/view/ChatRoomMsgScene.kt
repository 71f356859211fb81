/*
 * Shows the chat room's messages in a reversed vertical RecyclerView fed by a MultiType adapter,
 * so item 0 sits at the bottom. Each message model type is registered with receiver and sender
 * binders plus a class linker that picks one per item; tips, timestamps and warnings have a single
 * binder. The scene is the ItemListener of every binder that takes one and turns taps into
 * RoomIMViewModel calls or routes through HomeService and UCenterService. The message list comes
 * from RoomIMViewModel and is swapped into the adapter whole.
 */
package com.lanvovo.dashi.association.chat.room.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.chat.room.animation.VoiceRecorder
import com.lanvovo.dashi.association.chat.room.item.AnnouncementReceiveViewBinder
import com.lanvovo.dashi.association.chat.room.item.AnnouncementReceiverBinder
import com.lanvovo.dashi.association.chat.room.item.BaseViewBinder
import com.lanvovo.dashi.association.chat.room.item.CouponReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.CouponSenderViewBinder
import com.lanvovo.dashi.association.chat.room.item.CourseReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.CourseSenderViewBinder
import com.lanvovo.dashi.association.chat.room.item.DynamicReceiveBinder
import com.lanvovo.dashi.association.chat.room.item.DynamicSendBinder
import com.lanvovo.dashi.association.chat.room.item.EnterTipBinder
import com.lanvovo.dashi.association.chat.room.item.FmReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.FmSenderViewBinder
import com.lanvovo.dashi.association.chat.room.item.GroupAdminTipBinder
import com.lanvovo.dashi.association.chat.room.item.GroupForbidTipBinder
import com.lanvovo.dashi.association.chat.room.item.PickSuccessCardItemBinder
import com.lanvovo.dashi.association.chat.room.item.QuitTipBinder
import com.lanvovo.dashi.association.chat.room.item.ReceivedImageBinder
import com.lanvovo.dashi.association.chat.room.item.SentImageBinder
import com.lanvovo.dashi.association.chat.room.item.TextReceiveBinder
import com.lanvovo.dashi.association.chat.room.item.TextSendBinder
import com.lanvovo.dashi.association.chat.room.item.TimeStampBinder
import com.lanvovo.dashi.association.chat.room.item.VideoReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.VideoSenderViewBinder
import com.lanvovo.dashi.association.chat.room.item.VoiceMessageBinder
import com.lanvovo.dashi.association.chat.room.item.VoiceSendBinder
import com.lanvovo.dashi.association.chat.room.item.WarmRankReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.WarmRankSenderViewBinder
import com.lanvovo.dashi.association.chat.room.item.WarmReportReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.WarmReportSenderViewBinder
import com.lanvovo.dashi.association.chat.room.item.WarmToolsReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.WarmToolsSenderViewBinder
import com.lanvovo.dashi.association.chat.room.item.WarningTipBinder
import com.lanvovo.dashi.association.chat.room.item.ZodiacCardReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.ZodiacCardSenderViewBinder
import com.lanvovo.dashi.association.chat.room.item.model.LongValueHolder
import com.lanvovo.dashi.association.chat.room.item.model.TextHolder
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomIMViewModel
import com.lanvovo.dashi.livestream.model.IIMBaseModel
import com.lanvovo.dashi.livestream.model.IMAnnouncementMsgModel
import com.lanvovo.dashi.livestream.model.IMCouponModel
import com.lanvovo.dashi.livestream.model.IMCourseModel
import com.lanvovo.dashi.livestream.model.IMDynamicMsgModel
import com.lanvovo.dashi.livestream.model.IMEnterTipModel
import com.lanvovo.dashi.livestream.model.IMFmModel
import com.lanvovo.dashi.livestream.model.IMGroupAdminModel
import com.lanvovo.dashi.livestream.model.IMGroupForbidModel
import com.lanvovo.dashi.livestream.model.IMImageModel
import com.lanvovo.dashi.livestream.model.IMNewYearCardModel
import com.lanvovo.dashi.livestream.model.IMQuitTipModel
import com.lanvovo.dashi.livestream.model.IMShareCardPickSuccessCardModel
import com.lanvovo.dashi.livestream.model.IMTextModel
import com.lanvovo.dashi.livestream.model.IMVideoModel
import com.lanvovo.dashi.livestream.model.IMVoiceModel
import com.lanvovo.dashi.livestream.model.IMWarmRankModel
import com.lanvovo.dashi.livestream.model.IMWarmToolsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback
import com.lanvovo.dashi.association.chat.response.typetoken.ChatRoomRepository
import com.lanvovo.dashi.association.chat.room.viewmodel.DynamicRePostObserver
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.scene.base.BaseScene
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 聊天室消息列表：最新的消息在底部（列表倒序），每种消息由自己的 binder 画出，自己发的用发送方样式。
 * 点头像看成员，语音点击播放。
 */
class ChatRoomMsgScene : BaseScene(), BaseViewBinder.ItemListener {

    /**
     * Null until onBindView has built and attached the adapter; initEvents updates the list only
     * through this field.
     */
    var adapter: MultiTypeAdapter? = null

    /**
     * Created on the first voice tap and reused afterwards, so one player serves every voice
     * message in the list.
     */
    private var voicePlayer: VoiceRecorder? = null

    /**
     * Activity-scoped: the RoomIMViewModel instance shared by every scene of this activity.
     */
    internal val roomIMViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[RoomIMViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.association_chat_room_messages

    override fun onBindView(view: View) {
        val activity = activity!!
        val listView = view.findViewById<RecyclerView>(R.id.chat_room_message_list)
        // reverseLayout true draws position 0 at the bottom: with items [m3, m2, m1], m1 is at the
        // top and m3 at the bottom, so the newest-at-bottom layout needs the newest message first.
        listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, true)
        val adapter = MultiTypeAdapter()
        // Each to(...) lists binders in order, and the class linker returns the binder class that
        // draws a given item, e.g. the receiver or sender form of a text message.
        adapter.register(IMTextModel::class.java)
            .to(TextReceiveBinder(activity, this), TextSendBinder(activity, this))
            .withClassLinker(ChatRoomTextMsgViewTypeSelector)
        adapter.register(IMImageModel::class.java)
            .to(ReceivedImageBinder(activity, this), SentImageBinder(activity, this))
            .withClassLinker(ChatRoomImageMsgViewTypeSelector)
        adapter.register(IMVoiceModel::class.java)
            .to(VoiceMessageBinder(activity, this), VoiceSendBinder(activity, this))
            .withClassLinker(ChatRoomMsgVoiceSelector)
        adapter.register(IMAnnouncementMsgModel::class.java)
            .to(AnnouncementReceiveViewBinder(activity, this), AnnouncementReceiverBinder(activity, this))
            .withClassLinker(ChatRoomMsgAnnouncementSelector)
        adapter.register(IMDynamicMsgModel::class.java)
            .to(DynamicReceiveBinder(activity, this), DynamicSendBinder(activity, this))
            .withClassLinker(ChatRoomMsgDynamicSelector)
        // Only the course binders also receive roomIMViewModel.
        adapter.register(IMCourseModel::class.java)
            .to(CourseReceiverViewBinder(activity, this, roomIMViewModel), CourseSenderViewBinder(activity, this, roomIMViewModel))
            .withClassLinker(ChatRoomMsgCourseSelector)
        adapter.register(IMCouponModel::class.java)
            .to(CouponReceiverViewBinder(activity, this), CouponSenderViewBinder(activity, this))
            .withClassLinker(ChatRoomCouponMsgViewTypeSelector)
        adapter.register(IMFmModel::class.java)
            .to(FmReceiverViewBinder(activity, this), FmSenderViewBinder(activity, this))
            .withClassLinker(ChatRoomFmMsgViewTypeSelector)
        adapter.register(IMVideoModel::class.java)
            .to(VideoReceiverViewBinder(activity, this), VideoSenderViewBinder(activity, this))
            .withClassLinker(ChatRoomMsgVideoSelector)
        adapter.register(IMWarmRankModel::class.java)
            .to(WarmRankReceiverViewBinder(activity, this), WarmRankSenderViewBinder(activity, this))
            .withClassLinker(ChatRoomMsgWarmRankSelector)
        // Four binders share IMWarmToolsModel, the WarmTools and WarmReport rows each in receiver
        // and sender form; ChatRoomMsgWarmToolsSelector picks among them per item.
        adapter.register(IMWarmToolsModel::class.java)
            .to(
                WarmToolsReceiverViewBinder(activity, this), WarmToolsSenderViewBinder(activity, this),
                WarmReportReceiverViewBinder(activity, this), WarmReportSenderViewBinder(activity, this)
            )
            .withClassLinker(ChatRoomMsgWarmToolsSelector)
        // Both card binders get onLinkClick as their tap block, so a card tap goes straight to
        // HomeService routing with the card's image url.
        adapter.register(IMNewYearCardModel::class.java)
            .to(ZodiacCardReceiverViewBinder(activity, this, ::onLinkClick), ZodiacCardSenderViewBinder(activity, this, ::onLinkClick))
            .withClassLinker(ChatRoomNewYearCardMsgViewTypeSelector)
        // Single-binder registrations: each of these types, including the LongValueHolder and
        // TextHolder list items, has one layout whoever sent it.
        adapter.register(IMShareCardPickSuccessCardModel::class.java, PickSuccessCardItemBinder())
        adapter.register(IMEnterTipModel::class.java, EnterTipBinder(this))
        adapter.register(IMQuitTipModel::class.java, QuitTipBinder(this))
        adapter.register(IMGroupAdminModel::class.java, GroupAdminTipBinder(this))
        adapter.register(IMGroupForbidModel::class.java, GroupForbidTipBinder(this))
        adapter.register(LongValueHolder::class.java, TimeStampBinder())
        adapter.register(TextHolder::class.java, WarningTipBinder())
        listView.adapter = adapter
        this.adapter = adapter
    }

    override fun initEvents() {
        roomIMViewModel.getMessageData().observe(this) {
            // The whole list is replaced on each emission and every row is redrawn; no per-item
            // change is computed.
            adapter?.items = it
            adapter?.notifyDataSetChanged()
        }
        // A true insert flag redraws the current items; false or null does nothing.
        roomIMViewModel.getInsertMsg().observe(this) {
            if (it == true) adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A null uid is ignored; any other uid asks RoomIMViewModel for that member's group info,
     * which is where avatar, nickname, user and item taps all lead.
     */
    override fun onAvatarClick(uid: String?) {
        uid?.let { roomIMViewModel.loadGroupUserInfo(it) }
    }

    override fun onNicknameClick(uid: String?) {
        onAvatarClick(uid)
    }

    /**
     * Returns early when the scene is not in a FragmentActivity; the player is made on first use
     * with VoicePlayListener attached.
     */
    override fun onVoiceClick(voice: IMVoiceModel?) {
        val activity = activity as? FragmentActivity ?: return
        val player = voicePlayer ?: VoiceRecorder(activity).also {
            it.setListener(VoicePlayListener(this))
            voicePlayer = it
        }
        // A null voice still creates the player but plays nothing.
        voice?.let { player.playVoice(it) }
    }

    override fun onFmClick(roomId: String?, value: IMFmModel?) {
    }

    /**
     * A null or empty url is dropped; otherwise the HomeService found through NavigationHelper
     * handles it, and nothing happens if that route gives no HomeService.
     */
    override fun onLinkClick(url: String?) {
        if (url.isNullOrEmpty()) return
        (NavigationHelper.navigate("/homes/main") as? HomeService)?.routerUrl(url)
    }

    override fun onReplyClick(mid: String?) {
    }

    override fun onRetryClick(mid: String?) {
    }

    override fun onMessageClick(mid: String?) {
    }

    /**
     * An image tap routes its url like a link.
     */
    override fun onImageClick(url: String?, callback: HttpSuccessCallback<*>?) {
        onLinkClick(url)
    }

    /**
     * Coupon, course, FM, video and warm-tool receiver rows all end here, so their taps load the
     * sender's group info; a missing model or sender gives a null uid, which onAvatarClick
     * ignores.
     */
    override fun onItemClick(fm: IIMBaseModel?) {
        onAvatarClick(fm?.sendUser?.uid)
    }

    override fun isEditable(): Boolean = false

    override fun onTipsDismiss() {
    }

    override fun onUserClick(uid: String?) {
        onAvatarClick(uid)
    }

    /**
     * A null id is ignored; otherwise UCenterService opens the dynamic's detail.
     */
    override fun onDynamicClicked(dynamicId: String?) {
        dynamicId?.let { (NavigationHelper.navigate("/ucenters/main") as? UCenterService)?.routerDynamicDetail(it) }
    }

    override fun likeDynamic(dynamicId: String?, callback: HttpSuccessCallback<HttpModel<*>>?) {
        if (dynamicId == null) return
        // A null id skips the request; the first argument "1" is passed unchanged, and the view
        // model's result is cast to HttpModel before reaching the binder's callback, which may be
        // null.
        roomIMViewModel.sendLike("1", dynamicId, HttpSuccessCallback { callback?.onSuccess(it as HttpModel<*>) })
    }

    override fun shareDynamic(dynamicId: String?) {
        // The request carries this scene's class name and the dynamic id, which may be null, and
        // its result goes to a new DynamicRePostObserver after ioToMain.
        ChatRoomRepository().getTopicDetail(activity, ChatRoomMsgScene::class.java.name, dynamicId)
            .ioToMain()
            .subscribe(DynamicRePostObserver())
    }
}
