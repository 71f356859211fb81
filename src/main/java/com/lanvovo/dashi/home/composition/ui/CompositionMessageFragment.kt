/*
 * Shows the comment thread for one composition, with a pull-up panel of preset greeting lines and
 * an input box for sending messages. The main list uses a reversed layout, so index 0 of `items`
 * sits at the bottom and holds the newest entry. `items` mixes message models with time-label
 * strings, grouped by a 60-second gap rule in `addMessage` and `isTimeGapExceeded`. The message
 * view model loads pages, greetings, send results and user status, and each observer updates the
 * shared fields `lastMessage`, `page`, `canComment` and `isShowMessageList`. `onBindView` wires
 * the listeners and starts the status, greeting and config loads, while `loadData` fetches the
 * first page.
 */
package com.lanvovo.dashi.home.composition.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.item.detail.CompositionMessageLeftViewBinder
import com.lanvovo.dashi.home.composition.item.detail.CompositionMessageListViewBinder
import com.lanvovo.dashi.home.composition.item.detail.CompositionMessageRightViewBinder
import com.lanvovo.dashi.home.composition.item.detail.CompositionTimeViewBinder
import com.lanvovo.dashi.home.composition.model.CompositionMessageModel
import com.lanvovo.dashi.home.composition.viewmodel.CompositionDetailViewModel
import com.lanvovo.dashi.home.composition.viewmodel.CompositionMessageViewModel
import com.talvavan.base.ext.dp
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.invisible
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.isNull
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.toast
import com.talvavan.base.ext.visible
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.bus.LoginStore
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter
import com.talvavan.lingjidashi.base.lib.utils.keyboard.SoftKeyboardHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import me.drakeet.multitype.Items
import kotlin.math.abs
private val CompositionMessageFragment.rvMessageList get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvMessageList)
private val CompositionMessageFragment.messageList get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.messageList)
private val CompositionMessageFragment.chatView get() = requireView().findViewById<android.widget.FrameLayout>(R.id.chatView)
private val CompositionMessageFragment.messageEmpty get() = requireView().findViewById<android.view.View>(R.id.messageEmpty)
private val CompositionMessageFragment.messageClose get() = requireView().findViewById<android.widget.ImageView>(R.id.messageClose)
private val CompositionMessageFragment.vInput get() = requireView().findViewById<android.widget.EditText>(R.id.vInput)
private val CompositionMessageFragment.chat get() = requireView().findViewById<android.widget.TextView>(R.id.chat)
private val CompositionMessageFragment.send get() = requireView().findViewById<android.widget.TextView>(R.id.send)

class CompositionMessageFragment : BaseViewModelRvFragment<CompositionDetailViewModel>() {

    // Scoped to the activity, so other fragments in the same activity share this instance and its
    // loaded data.
    private val messageViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CompositionMessageViewModel::class.java)
    }
    // The message most recently added to `items`. The next message's time gap is measured from it,
    // so a chain of messages each under 60 seconds apart stays under a single label.
    private var lastMessage: CompositionMessageModel? = null
    // Set to true only by the user-status observer and never set back to false in this class. It
    // gates sending, greeting clicks and the input box.
    private var canComment = false

    // 是否展开留言列表 默认收起状态
    private var isShowMessageList = false

    // 召唤留言列表
    private val messageListItems = Items()

    private val messageListAdapter = RAdapter(messageListItems)

    // 弹出消息列表 高度
    private val greetMessageListHeight: Float = 800f.dp

    // Current page for `loadMessages`. `onRefresh` resets it to 1, `onLoadMore` raises it by one,
    // and the messages observer checks it to decide whether to scroll.
    private var page = 1

    // Filled from the user-status response and shown by `openLoginPage` whenever commenting is not
    // allowed.
    private var canNotCommentToast = ""

    // Example: `items` holds [A, T(A)] and B arrives 30 seconds after A. B is inserted at index 1,
    // giving [A, B, T(A)], so in the reversed layout the label still shows above both messages. If
    // the gap is over 60 seconds, B and its own label are appended instead.
    private fun addMessage(model: CompositionMessageModel) {
        model.me = model.self == 1
        if (isTimeGapExceeded(lastMessage, model)) {
            items.add(model)
            items.add(formatTime(model.createdAt!!))
        } else {
            // 同一时间段内的消息插在该段时间标签之前
            items.add(if (items.isNotNull() && items.size > 0) items.size - 1 else 0, model)
        }
        lastMessage = model
    }

    private fun setUpMessageList() {
        // Tapping a greeting sends it as a comment when allowed, or shows the refusal toast.
        // Either way the panel is then toggled, which closes it because the panel is open when
        // tapped.
        messageListAdapter.register(String::class.java, CompositionMessageListViewBinder {
            StatisticsHelper.onEventWithParams(
                "synastry_result_message_call_click",
                "合盘_结果页_留言_打招呼_选项点击",
                hashMapOf("grade" to LoginStore.getGrade().toString())
            )

            if (canComment) {
                messageViewModel.sendComment(it)
            } else {
                openLoginPage()
            }
            animateMessageList()
        })
        rvMessageList.layoutManager = LinearLayoutManager(context).apply {
            reverseLayout
        }
        rvMessageList.adapter = messageListAdapter
    }

    // Toggles the greeting panel. Opening slides `messageList` to translation 0 and fades and
    // flattens `chatView`. Closing restores `chatView` and pushes the panel down by
    // `greetMessageListHeight`. The flag flips after the animations are started, so callers must
    // read it before calling.
    private fun animateMessageList() {
        if (!isShowMessageList) {
            StatisticsHelper.onEvent(
                "synastry_result_message_call_popup", "合盘_结果页_留言_打招呼_弹出"
            )
            messageList.animate()
                .translationY(0f)
                .duration = 200L

            chatView.animate()
                .alpha(0f)
                .scaleY(0f)
                .duration = 200L
        } else {
            chatView.animate()
                .alpha(1f)
                .scaleY(1f)
                .duration = 200L
            messageList.animate()
                .translationY(greetMessageListHeight)
                .duration = 200L
        }
        isShowMessageList = !isShowMessageList
    }

    // A missing previous message starts a new group, while a missing current message or timestamp
    // never does. Timestamps are in seconds: 100 and 161 give 61000 ms, which is a new group, but
    // 100 and 160 give exactly 60000 ms, which is not.
    private fun isTimeGapExceeded(lastMsg: CompositionMessageModel?, curMsg: CompositionMessageModel?): Boolean {
        if (lastMsg == null) {
            return true
        }
        if (curMsg == null || lastMsg.createdAt == null || curMsg.createdAt == null) {
            return false
        }
        return abs(curMsg.createdAt!! * 1000 - lastMsg.createdAt!! * 1000) > 60 * 1000
    }

    private fun updateEmptyView() {
        // Marks the status view as showing content before choosing between the empty placeholder
        // and the list.
        statusView.showContent()
        if (items.isEmpty()) {
            messageEmpty.visible()
            vRecyclerView.gone()
        } else {
            messageEmpty.invisible()
            vRecyclerView.visible()
        }
    }

    private fun formatTime(time: Long): String {
        // `createdAt` values are in seconds and are converted to milliseconds for the formatter.
        return TimeFormatter.formatDate("yyyy-MM-dd HH:mm:ss", time * 1000)
    }

    private fun openLoginPage() {
        canNotCommentToast.toast()
    }

    override fun createViewModel(): CompositionDetailViewModel {
        return ViewModelProvider(getHostActivity()!!).get(CompositionDetailViewModel::class.java)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        // Sets the flag to the opposite of the requested state so the toggle lands on it: true
        // always opens the panel and false always closes it.
        getViewModel().getShowMessageList().observe(this, {
            if (it) {
                isShowMessageList = false
                animateMessageList()
            } else {
                isShowMessageList = true
                animateMessageList()
            }
        })
        messageViewModel.getMessages().observe(this, {
            // Both finish calls run on every response, because this one observer serves refresh
            // and load-more alike.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (it.success() && it.data.isNotNull() && !it.data!!.list.isNullOrEmpty()) {
                val hasDate = page > 1
                val list = it.data!!.list
                // The page is reversed in place before appending, so it is walked in the opposite
                // order to how it arrived.
                list.reverse()
                list.forEach { message ->
                    addMessage(message)
                }
                adapter.notifyDataSetChanged()
                // Only the first page scrolls to the bottom. Later pages extend the top of the
                // history without moving the view.
                if (!hasDate) {
                    vRecyclerView.scrollToPosition(0)
                }
                updateEmptyView()
                return@observe
            }
            // An empty or failed page disables pull-to-refresh and leaves only over-scroll
            // effects.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableOverScrollDrag(true)
            refreshLayout.setEnableOverScrollBounce(true)
            updateEmptyView()
        })
        messageViewModel.getGreetMessages().observe(this, {
            if (it.success() && it.data.isNotNull()) {
                if (!it.data!!.list.isNullOrEmpty()) {
                    messageListItems.addAll(it.data!!.list)
                    messageListAdapter.notifyDataSetChanged()
                }
            }
        })
        messageViewModel.getCommentResult().observe(this, {
            if (it.success()) {
                if (it.data.isNotNull()) {
                    vInput.setText("")
                    val data = it.data
                    // The returned comment is filled in with local login data and the current time
                    // in seconds, then inserted at index 0 so it appears at the bottom as the
                    // newest entry.
                    if (data?.info != null) {
                        val info = it.data!!.info
                        info.nickname = LoginStore.getNickname()
                        info.me = true
                        info.avatar = LoginStore.getAvatar()
                        info.createdAt = System.currentTimeMillis() / 1000
                        // If index 0 is a time label, the cast yields null, which counts as a new
                        // gap, so a fresh label is added. The label is inserted first and then the
                        // comment, leaving the comment at 0 with its label above it.
                        if (isTimeGapExceeded(items.firstOrNull() as? CompositionMessageModel, info)) {
                            items.add(0, formatTime(info.createdAt!!))
                        }
                        items.add(0, info)
                        lastMessage = info
                        adapter.notifyDataSetChanged()
                        vRecyclerView.scrollToPosition(0)
                        updateEmptyView()
                        if (isShowMessageList) {
                            animateMessageList()
                        }
                    }
                }
            }
        })

        messageViewModel.getUserStatus().observe(this, {
            val data = it.data
            if (data != null) {
                // The toast text is stored whenever data is present, even when the call did not
                // succeed.
                canNotCommentToast = it.data?.info?.toast!!
                if (it.success() && data.info.isCanComment) {
                    canComment = true
                }
            }
        })

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        items.clear()
        // Clearing `lastMessage` makes the first message of the reloaded page start a new time
        // group.
        lastMessage = null
        messageViewModel.loadMessages(getViewModel().getCompositionId(), this.page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        messageViewModel.loadMessages(getViewModel().getCompositionId(), page)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // `loadData` uses `pageIndex`, so the first load requests 0 rather than the `page` value
        // of 1.
        pageIndex = 0
        (vRecyclerView.layoutManager as LinearLayoutManager).apply {
            // `reverseLayout` puts index 0 at the bottom, and `stackFromEnd` keeps a short list
            // pinned to the bottom as well.
            stackFromEnd = true
            reverseLayout = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindView(view: View) {
        super.onBindView(view)
        KeyboardUtils.init(getHostActivity())
        // While the panel is open, a touch on the list closes it and consumes the event.
        vRecyclerView.setOnTouchListener { v, event ->
            if (isShowMessageList) {
                animateMessageList()
                true
            } else {
                false
            }
        }
        messageClose.onClick { animateMessageList() }
        vInput.setOnTouchListener { v, event ->
            if (isShowMessageList) {
                animateMessageList()
                return@setOnTouchListener true
            }
            // The tracking, lock and permission checks run only on `ACTION_DOWN`. Returning false
            // otherwise lets the EditText take focus and the keyboard as normal.
            val touch = event.action == MotionEvent.ACTION_DOWN
            if (!takeIf { touch }.isNull()) {
                StatisticsHelper.onEventWithParams(
                    "synastry_result_message_textbox",
                    "合盘_结果页_留言_输入框",
                    hashMapOf("grade" to LoginStore.getGrade().toString())
                )

                // A locked composition asks the shared view model to unlock and blocks input.
                if (getViewModel().isLocked()) {
                    getViewModel().getUnlockRequest().value = true
                    return@setOnTouchListener true
                }
                if (!canComment) {
                    openLoginPage()
                    return@setOnTouchListener true
                }
            }
            false
        }
        //监听content
        vInput.addTextChangedListener(MessageTextWatcher(vInput))

        chat.onClick { tv ->
            StatisticsHelper.onEvent(
                "synastry_result_message_call",
                "合盘_结果页_留言_打招呼"
            )

            if (getViewModel().isLocked()) {
                getViewModel().getUnlockRequest().value = true
            } else if (!canComment.takeUnless { it }.isNull()) {
                openLoginPage()
            } else {
                animateMessageList()
            }
        }
        //发送事件
        send.onClick {
            val content = vInput.text.toString()
            if (content.isEmpty()) {
                getString(R.string.home_composition_input_content).toast()
                return@onClick
            }
            // Without permission, a non-empty send does nothing and gives no feedback.
            if (canComment) {
                messageViewModel.sendComment(content)
            }
        }
        setUpMessageList()
        messageViewModel.loadUserStatus(getViewModel().getCompositionId())
        messageViewModel.loadGreetMessages()
        messageViewModel.loadConfig()
        SoftKeyboardHelper(view).addListener(object : SoftKeyboardHelper.EmptyListener() {
            override fun onKeyboardChanged(show: Boolean, keyboardHeight: Int, windowHeight: Int) {
                if (show) {
                    // Scrolling to index 0 keeps the newest message visible above the keyboard.
                    vRecyclerView.scrollToPosition(0)
                }
            }
        })
    }

    override fun loadData() {
        messageViewModel.loadMessages(getViewModel().getCompositionId(), pageIndex)
    }

    override fun registerBinder(adapter: RAdapter) {
        // The linker's result picks the binder by its position in `to`: 1 uses the right-side
        // layout for the user's own messages and 0 uses the left-side one.
        adapter.register(CompositionMessageModel::class.java)
            .to(CompositionMessageLeftViewBinder(), CompositionMessageRightViewBinder())
            .withLinker { _, model ->
                if (model.me)
                    1
                else 0
            }
        // Strings in `items` are the time labels added by `addMessage` and the comment-result
        // observer.
        adapter.register(String::class.java, CompositionTimeViewBinder())
    }

    override fun getLayoutId() = R.layout.home_composition_message

    // Disabled because `loadData`, rather than an automatic refresh, triggers the first fetch.
    override fun enableAutoRefresh(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: android.os.Bundle?): CompositionMessageFragment = CompositionMessageFragment().apply {
            arguments = bundle
        }
    }
}
