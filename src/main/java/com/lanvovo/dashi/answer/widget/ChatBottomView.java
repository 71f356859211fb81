/*
 * Runs the consult room's bottom area. It switches between the normal input row and a tip area
 * that shows a send-limit guide or a close countdown. It sizes the emoji and toolbox panel to the
 * soft keyboard, and it relays footer bar and panel events to one ChatBottomListener. initPanels
 * stores the activity and the panel's parent layout, creates the TipHost over the tip area and
 * binds every callback, so showPanelMode, setChatPanelExpand and onKeyboardStateChanged must come
 * after it. The measured keyboard height is saved through DashiBaseSettings, so the next setup can
 * size the panel before the keyboard first opens.
 */
package com.lanvovo.dashi.answer.widget;

import com.lanvovo.dashi.answer.ConsultEventTracker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.tip.ClearTipRenderer;
import com.lanvovo.dashi.answer.chat.tip.CloseRoomTipRenderer;
import com.lanvovo.dashi.answer.chat.tip.LimitSendBanTipRenderer;
import com.lanvovo.dashi.answer.chat.tip.TipHost;
import com.lanvovo.dashi.answer.enums.ChatPanelPageTypeEnum;
import com.lanvovo.dashi.answer.widget.footerbar.ChatFooterBar;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.utils.ScreenUtils;

/**
 * @desc 咨询室底部View
 */
public class ChatBottomView extends FrameLayout {

    /**
     * 常规状态（输入框）
     */
    public static final int MODE_NORMAL = 0;

    /**
     * 达到限制聊天条数的状态（禁止输入，出现图文咨询引导）
     */
    public static final int MODE_LIMIT_SEND = 1;

    /**
     * 倒计时准备关闭的状态（禁止输入）
     */
    public static final int MODE_CLOSE_COUNTDOWN = 2;

    /**
     * 底部输入框、语音按键+长按录音
     */
    private ChatFooterBar footerBar;

    /**
     * 常规bottom布局
     */
    private LinearLayout normalBottomLayout;

    /**
     * 其他状态bottom布局
     */
    private FrameLayout otherBottomLayout;

    /**
     * Panel holding the emoji and toolbox pages; its height is pinned to the keyboard height so it
     * can take the keyboard's place.
     */
    private ChatPanelView chatPanelView;

    /**
     * Parent of the panel in an outer LinearLayout, passed in by initPanels; the weight changes in
     * setChatPanelExpand act on it.
     */
    private ViewGroup panelParentLayout;

    /**
     * Puts the current tip renderer into otherBottomLayout; it stays null until initPanels runs.
     */
    private TipHost tipRenderer;

    /**
     * Receives every outgoing event; while it is null, each event is dropped.
     */
    private ChatBottomListener chatBottomListener;

    private FragmentActivity activity;

    /**
     * 当前咨询室面板是否展开
     */
    private boolean chatPanelExpand;

    /**
     * 当前免费提问剩余次数
     */
    private int leftPayMsgCount;

    /**
     * 免费提问用完了，出现图文咨询的UI展示
     */
    private String limitMsgHint;

    /**
     * Each constructor funnels into the three-argument one, which inflates the layout into this
     * view before looking up the child views.
     */
    public ChatBottomView(Context context) {
        this(context, null);
    }

    public ChatBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.answer_chat_bottom, this);
        normalBottomLayout = findViewById(R.id.tea_chat_normal_bottom);
        otherBottomLayout = findViewById(R.id.tea_chat_other_bottom);
        footerBar = findViewById(R.id.tea_chat_footer_bar);
        chatPanelView = findViewById(R.id.tea_chat_panel_view);
    }

    /**
     * 锁定Panel的高度
     */
    private void setPanelHeight(int height) {
        // Writes the params back only when the height differs, so repeated calls with the same
        // value request no new layout.
        ViewGroup.LayoutParams layoutParams = chatPanelView.getLayoutParams();
        if (layoutParams.height != height) {
            layoutParams.height = height;
            chatPanelView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 修改面板高度比例至1、撑满空间。
     */
    private void fillPanelWeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panelParentLayout.getLayoutParams();
        layoutParams.weight = 1F;
        panelParentLayout.setLayoutParams(layoutParams);
    }

    /**
     * 重置面板高度比例至0、是修改height生效。
     */
    private void resetPanelWeight() {
        // Pins the parent to its current pixel height with weight 0, so a height change made while
        // the panel toggles takes effect instead of being overridden by weight.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panelParentLayout.getLayoutParams();
        layoutParams.height = panelParentLayout.getHeight();
        layoutParams.weight = 0;
        panelParentLayout.setLayoutParams(layoutParams);
    }

    /**
     * 限制发送提示的回调
     */
    private void onPanelModeChanged(Integer integer) {
        // The limit tip's action maps to onTipAction, and any other mode value maps to
        // onRewardClick.
        if (integer == MODE_LIMIT_SEND) {
            if (chatBottomListener != null) {
                chatBottomListener.onTipAction();
            }
        } else {
            if (chatBottomListener != null) {
                chatBottomListener.onRewardClick();
            }
        }
    }

    /**
     * 计算聊天区域底部输入法高度
     */
    private int computeKeyboardHeight(Activity activity) {
        Rect r = new Rect();
        // The visible frame excludes the area covered by the keyboard. With a screen height of
        // 2340, a status bar of 80 and a frame from 80 to 1400, the visible height is 1320 and the
        // keyboard height is 2340 - 1320 - 80 = 940.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int softKeyboardHeight = r.bottom - r.top;
        softKeyboardHeight = ScreenUtils.getScreenHeight(activity) - softKeyboardHeight -
                ScreenUtils.getStatusBarHeight(activity);
        // A reading of 0, taken with no keyboard shown, is not saved, so it does not overwrite a
        // height measured earlier.
        if (softKeyboardHeight != 0) {
            DashiBaseSettings.setChatSoftKeyboardHeight(softKeyboardHeight);
        }
        return softKeyboardHeight;
    }

    /**
     * 获取输入法高度
     *
     * @return {@link DashiBaseSettings#getChatSoftKeyboardHeight()}
     */
    private int getSoftKeyboardHeightByLocal() {
        return DashiBaseSettings.getChatSoftKeyboardHeight();
    }

    /**
     * Switches the footer bar to its reward-teacher state.
     */
    public void hideFooterInput() {
        footerBar.showRewardTeacher();
    }

    /**
     * Puts the footer bar back in its default voice state.
     */
    public void showFooterInput() {
        footerBar.resetVoiceState();
    }

    /**
     * 按模式切换底部显示
     */
    public void showPanelMode(int mode, int canFreeMessage, long countdownMillis) {
        // Needs initPanels to have run first, because every branch uses tipRenderer and the
        // default branch uses activity.
        switch (mode) {
            case MODE_LIMIT_SEND:
                // 达到限制聊天条数的状态（禁止输入，出现图文咨询引导）
                normalBottomLayout.setVisibility(GONE);
                // limitMsgHint is read here when the renderer is built, so setLimitMsgHint must
                // come before this mode is shown.
                LimitSendBanTipRenderer limitSendTip =
                        new LimitSendBanTipRenderer(getContext(), limitMsgHint, this::onPanelModeChanged);
                tipRenderer.setTip(limitSendTip);
                otherBottomLayout.setVisibility(VISIBLE);
                break;
            case MODE_CLOSE_COUNTDOWN:
                // 倒计时准备关闭的状态（禁止输入）
                normalBottomLayout.setVisibility(GONE);
                // countdownMillis is used only in this branch, and the countdown's end is
                // forwarded as onCloseCountdownEnd.
                CloseRoomTipRenderer closeRoomTip =
                        new CloseRoomTipRenderer(getContext(), countdownMillis,
                                new CloseRoomTipRenderer.Callback() {
                                    @Override
                                    public void onConsultClick() {
                                        if (chatBottomListener != null) {
                                            chatBottomListener.onTipAction();
                                        }
                                    }

                                    @Override
                                    public void onCountdownFinish() {
                                        if (chatBottomListener != null) {
                                            chatBottomListener.onCloseCountdownEnd();
                                        }
                                    }
                                });

                tipRenderer.setTip(closeRoomTip);
                otherBottomLayout.setVisibility(VISIBLE);
                break;
            // Covers MODE_NORMAL and any unknown mode value.
            default:
                normalBottomLayout.setVisibility(VISIBLE);
                // The paid-message count takes priority over the free count. If leftPayMsgCount is
                // 0 and canFreeMessage is 3, the free-count hint shows 3. If both are 0 or less,
                // the current hint is left unchanged.
                if (leftPayMsgCount > 0) {
                    setInputHint(activity.getString(R.string.answer_current_chat_free_left_count,
                            String.valueOf(leftPayMsgCount)));
                } else if (canFreeMessage > 0) {
                    setInputHint(activity.getString(R.string.answer_chat_free_left_count, String.valueOf(canFreeMessage)));
                }
                // An empty ClearTipRenderer replaces any limit or countdown tip before the tip
                // area is hidden.
                tipRenderer.setTip(new ClearTipRenderer());
                otherBottomLayout.setVisibility(GONE);
                break;
        }
    }

    /**
     * 是否允许键盘、语音按钮
     */
    public void setFooterVisible(boolean visible, int btnVisibleMode) {
        // Passes the flag and button mode through to the footer bar's setInputEnabled.
        footerBar.setInputEnabled(visible, btnVisibleMode);
    }

    /**
     * 键盘弹起状态
     */
    public void onKeyboardStateChanged(boolean opened, int keyboardHeight) {
        // The footer bar gets the caller's keyboardHeight, but the panel height below comes from
        // this view's own measurement.
        footerBar.setPanelShown(opened, keyboardHeight);
        if (opened) {
            // While the keyboard is open, the panel takes on its height and is marked collapsed.
            setPanelHeight(computeKeyboardHeight(activity));
            setChatPanelExpand(false);
            ConsultEventTracker.trackEvent("chat_room_bottom_talk", "咨询室_底部栏_对话框");
        }
    }

    public boolean isChatPanelExpand() {
        return chatPanelExpand;
    }

    /**
     * Only clears the footer input text.
     */
    public void collapseFooterBar() {
        footerBar.clearInputText();
    }

    /**
     * Only hides the keyboard through the footer bar.
     */
    public void expandFooterBar() {
        footerBar.hideKeyboard();
    }

    public void initPanels(FragmentActivity activity, ViewGroup panelParentLayout, boolean
            allowMessage) {
        // These two fields are assigned first, because setChatPanelExpand below already needs
        // panelParentLayout.
        this.activity = activity;
        this.panelParentLayout = panelParentLayout;
        footerBar.bindLifecycle(activity, allowMessage);
        tipRenderer = new TipHost(otherBottomLayout);
        // The saved keyboard height sizes the panel before any keyboard has been measured in this
        // session.
        setPanelHeight(getSoftKeyboardHeightByLocal());
        setChatPanelExpand(false);

        footerBar.setChatRadioButtonOnCheckedStatusChangeListener(
                (buttonView, isChecked) -> {
                    // Only a button becoming checked switches the panel page; unchecking leaves
                    // the page as it is.
                    if (footerBar.isEmojiButton(buttonView) && isChecked) {
                        chatPanelView.showPage(ChatPanelPageTypeEnum.EMOJI
                                .getIndex());
                    } else if (footerBar.isToolBoxButton
                            (buttonView) && isChecked) {
                        chatPanelView.showPage(ChatPanelPageTypeEnum.TOOL_BOX.getIndex());
                    }
                }
        );

        footerBar.setFooterBarEvent(new ChatFooterBar.FooterEventListener() {
            @Override
            public void onRewardClick() {
                if (chatBottomListener != null) {
                    chatBottomListener.onRewardClick();
                }
            }

            @Override
            public void onSendText(String content) {
                if (chatBottomListener != null) {
                    chatBottomListener.onSendText(content);
                }
            }

            @Override
            public void onPanelToggle(boolean open) {
                // onPanelOpened fires only on opening, but the expand state is updated on both
                // open and close, even with no listener set.
                if (chatBottomListener != null) {
                    if (open) {
                        chatBottomListener.onPanelOpened();
                    }
                }
                setChatPanelExpand(open);
            }
        });

        chatPanelView.setOnClickPanelToolButtonCallback(new ChatPanelToolBoxPage.ToolButtonCallback() {
            @Override
            public void onChooseGallery() {
                if (chatBottomListener != null) {
                    chatBottomListener.onChooseGallery();
                }
            }

            @Override
            public void onTakePicture() {
                if (chatBottomListener != null) {
                    chatBottomListener.onTakePicture();
                }
            }

            @Override
            public void onRelaxReport() {
                if (chatBottomListener != null) {
                    chatBottomListener.onRelaxReport();
                }
            }

            @Override
            public void onAnswerReport() {
                if (chatBottomListener != null) {
                    chatBottomListener.onAnswerReport();
                }
            }

            // The tool button is forwarded as onExtraToolClick.
            @Override
            public void onOpenMingPan() {
                if (chatBottomListener != null) {
                    chatBottomListener.onExtraToolClick();
                }
            }

            @Override
            public void onReward() {

            }

            @Override
            public void onRelaxTools() {

            }

        });
    }

    public String getInputText() {
        return footerBar.getInputText();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers detaching before initPanels. Setting an empty tip replaces
        // whatever tip, such as a countdown, was last shown.
        if (tipRenderer != null) {
            tipRenderer.setTip(new ClearTipRenderer());
        }
    }

    public void setButtonTouchCallback(VoiceRecordButton.TouchCallback touchCallback) {
        footerBar.setButtonTouchCallback(touchCallback);
    }

    public void setChatBottomEvent(ChatBottomListener listener) {
        chatBottomListener = listener;
    }

    /**
     * Unlike the setters below, this one lays out again: the parent is frozen at weight 0 while
     * the panel changes, then set back to weight 1 so it again fills the remaining space.
     */
    public void setChatPanelExpand(boolean expand) {
        chatPanelExpand = expand;
        resetPanelWeight();
        chatPanelView.setExpandPanel(expand);
        fillPanelWeight();
    }

    public void setInputHint(String hint) {
        footerBar.setInputHint(hint);
    }

    public void setInputText(String string) {
        footerBar.setInputText(string);
    }

    public void setInputTextSize(int textUnitSP) {
        footerBar.setInputTextSize(textUnitSP);
    }

    /**
     * Stored only; it takes effect the next time showPanelMode takes its default branch.
     */
    public void setLeftPayMsgCount(int left) {
        leftPayMsgCount = left;
    }

    /**
     * Stored only; it is read when MODE_LIMIT_SEND builds its tip.
     */
    public void setLimitMsgHint(String message) {
        limitMsgHint = message;
    }

    /** Input on or off; the hint says why it is off. */
    public void setInputEnabled(boolean enabled, int hintRes) {
        footerBar.setInputEnabled(enabled, hintRes);
    }

    public void setMaxLine(int lines) {
        footerBar.setMaxLine(lines);
    }

    /**
     * 底部栏 事件回调
     */
    public interface ChatBottomListener {
        void onRewardClick();

        void onCloseCountdownEnd();

        void onChooseGallery();

        void onTipAction();

        void onPanelOpened();

        void onSendText(String message);

        void onTakePicture();

        void onRelaxReport();

        void onAnswerReport();

        void onExtraToolClick();
    }

}
