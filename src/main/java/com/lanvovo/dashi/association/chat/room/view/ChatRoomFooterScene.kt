/*
 * Drives the chat room's input bar. Send trims the input and, if anything is left, passes it to
 * RoomIMViewModel.sendText and clears the field, so a whitespace-only entry is ignored. The record
 * button feeds its touches to a VoiceRecorder whose events go to FooterRecordListener, and the
 * current user's data goes to FreezeStateObserver. The footer state from RoomUIStateViewModel
 * shows the mute tip and disables typing for both single and all-member mutes.
 */
package com.lanvovo.dashi.association.chat.room.view

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.chat.room.animation.VoiceRecorder
import com.lanvovo.dashi.association.chat.room.enums.FooterStates
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomIMViewModel
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomUIStateViewModel
import com.lanvovo.dashi.association.chat.room.widget.VoiceRecordButton
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.scene.base.BaseScene

/**
 * 聊天室输入栏：文字发送、按住录音发语音；被禁言（个人或全员）时输入被挡住并提示。
 */
class ChatRoomFooterScene : BaseScene() {

    /** The page name the footer's events are logged under. */
    val logPage: String = "chat_room"

    var mRecordButton: VoiceRecordButton? = null

    var mVoiceRecorder: VoiceRecorder? = null

    /** The server has frozen the account (the user may not type). */
    var mIsFreeze = false

    var mFreezeTipView: View? = null

    private var mInputView: EditText? = null

    private var mForbidTipView: View? = null

    /**
     * The activity-scoped RoomIMViewModel, the same instance the message list and home scene use;
     * text sends and the current user come from it.
     */
    val recordManager: RoomIMViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[RoomIMViewModel::class.java]
    }

    private val uiStateViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[RoomUIStateViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.association_chat_room_footer

    override fun onBindView(view: View) {
        mInputView = view.findViewById(R.id.chat_room_input)
        mFreezeTipView = view.findViewById(R.id.chat_room_freeze_tip)
        mForbidTipView = view.findViewById(R.id.chat_room_forbid_tip)
        mRecordButton = view.findViewById(R.id.chat_room_record)
        view.findViewById<View>(R.id.chat_room_send).onClick {
            val text = mInputView?.text?.toString()?.trim()
            if (!text.isNullOrEmpty()) {
                recordManager.sendText(text)
                mInputView?.setText("")
            }
        }
        // The recorder is built only when the layout holds chat_room_record; otherwise
        // mVoiceRecorder stays null.
        mRecordButton?.let { button ->
            val recorder = VoiceRecorder(activity as FragmentActivity)
            recorder.setListener(FooterRecordListener(this))
            button.setButtonTouchCallback(recorder)
            mVoiceRecorder = recorder
        }
    }

    override fun initEvents() {
        recordManager.getCurrentUserLiveData().observe(this, FreezeStateObserver(this))
        uiStateViewModel.footerShowState.observe(this) {
            // Any other state, e.g. NORMAL_INPUT or RECORDING, hides the tip and re-enables
            // typing.
            val forbidden = it == FooterStates.SINGLE_FORBID_STATUS || it == FooterStates.ALL_FORBID_STATUS
            mForbidTipView?.visibility = if (forbidden) View.VISIBLE else View.GONE
            mInputView?.isEnabled = !forbidden
        }
    }
}
