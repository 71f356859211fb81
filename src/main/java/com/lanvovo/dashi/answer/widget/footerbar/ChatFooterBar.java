/*
 * A chat footer bar that switches between typing and voice recording, drives an emoji or toolbox
 * panel through its host, and reports send and reward taps. After construction the host must call
 * bindLifecycle, which wires the radio group, text watchers and Rx click streams; before that,
 * only the IME send action and the plain setters take effect. The inputEnabled flag blocks every
 * child touch, and panelShown, which only the host sets through setPanelShown, decides what a
 * radio check does in updateModeSelection. Whether the field holds text swaps the toolbox button
 * for the send button.
 */
package com.lanvovo.dashi.answer.widget.footerbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.widget.VoiceRecordButton;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.LingJiRadioButton;
import com.talvavan.lingjidashi.base.lib.view.LingJiRadioGroup;

import io.reactivex.functions.Consumer;

/**
 * 聊天底部输入框
 */
public class ChatFooterBar extends FrameLayout {
    /**
     * Its enabled flag is kept in step with inputEnabled by setInputEnabled.
     */
    private ViewGroup barRootLayout;

    private LingJiRadioGroup chatRadioGroup;
    private LingJiRadioButton voiceRadioButton;
    private ImageView voiceToggleIcon;
    private VoiceRecordButton voiceRecordButton;
    private EditText inputEditText;
    private LingJiRadioButton emojiRadioButton;
    private ImageView rewardTeacherIcon;
    private LingJiRadioButton toolBoxRadioButton;
    private TextView sendButton;

    /**
     * Receives the emoji and toolbox check changes forwarded from bindLifecycle; may stay null,
     * and each use is null-checked.
     */
    private LingJiRadioButton.OnCheckedStatusChangeListener chatRadioListener;
    /**
     * Host callback for send, panel toggle and reward. Every call is null-checked, so with no
     * listener set, those actions do nothing.
     */
    private FooterEventListener footerBarEvent;

    /**
     * 用于禁用/不禁用控件，true 为启用，false为禁用
     */
    private boolean inputEnabled = true;
    /**
     * Written only by setPanelShown and read in updateModeSelection to choose between hiding the
     * keyboard and asking the host to toggle the panel.
     */
    private boolean panelShown = false;

    public ChatFooterBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public ChatFooterBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatFooterBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true makes the layout's views children of this bar, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.answer_chat_foot_bar_view, this, true);

        barRootLayout = findViewById(R.id.bar_root_layout);
        chatRadioGroup = findViewById(R.id.chat_radio_group);
        voiceRadioButton = findViewById(R.id.voice_radio_btn);
        voiceToggleIcon = findViewById(R.id.voice_toggle);
        voiceRecordButton = findViewById(R.id.voice_touch_tv);
        inputEditText = findViewById(R.id.input_edit_text);
        emojiRadioButton = findViewById(R.id.emoji_radio_btn);
        rewardTeacherIcon = findViewById(R.id.reward_teacher);
        toolBoxRadioButton = findViewById(R.id.tool_box_radio_btn);
        sendButton = findViewById(R.id.send);

        // Visible by default; bindLifecycle later hides it when audio capture is not authorized.
        voiceRadioButton.setVisibility(VISIBLE);
        // Installed here rather than in bindLifecycle, so the keyboard's send action works even if
        // the bar is never bound.
        inputEditText.setOnEditorActionListener((v, actionId, event) -> this.onEditorAction(v, actionId, event));
    }

    public void showRewardTeacher() {
        rewardTeacherIcon.setVisibility(VISIBLE);
    }

    /**
     * 重置语音按钮状态
     */
    public void resetVoiceState() {
        voiceRecordButton.disableRecord();
    }

    /**
     * 设置输入控件是否启用
     *
     * @param enabled  是否启用
     * @param hintRes  输入框提示语
     */
    public void setInputEnabled(boolean enabled, int hintRes) {
        // Read by onInterceptTouchEvent, which swallows all touches while this is false.
        this.inputEnabled = enabled;
        barRootLayout.setEnabled(enabled);
        inputEditText.setHint(hintRes);
        // Enabling swaps in the normal background and takes focus; disabling swaps in the disabled
        // background and drops focus.
        if (enabled) {
            inputEditText.setBackgroundResource(R.drawable.answer_ask_bg_room_input);
            inputEditText.requestFocus();
        } else {
            inputEditText.setBackgroundResource(R.drawable.answer_ask_bg_room_input_disable);
            inputEditText.clearFocus();
        }
    }

    /**
     * 设置表情或分享面板展示状态
     *
     * @param panelShown 面板是否展示
     */
    public void setPanelShown(boolean panelShown, int hintRes) {
        // When the panel opens, all three radio buttons are unchecked, so none stays marked while
        // the panel covers them.
        this.panelShown = panelShown;
        if (panelShown) {
            voiceRadioButton.setChecked(false);
            emojiRadioButton.setChecked(false);
            toolBoxRadioButton.setChecked(false);
        } else if (emojiRadioButton.isChecked() || toolBoxRadioButton.isChecked()) {
            if (footerBarEvent != null) {
                footerBarEvent.onPanelToggle(true);
                setInputFocus(true);
            }
        }
    }

    public boolean isToolBoxButton(LingJiRadioButton button) {
        // Compares by identity, so only this bar's own button instance matches.
        return button == toolBoxRadioButton;
    }

    public boolean isEmojiButton(LingJiRadioButton button) {
        return button == emojiRadioButton;
    }

    public void clearInputText() {
        this.inputEditText.setText("");
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Focus is cleared before hiding so the field does not keep the cursor once the keyboard
        // is gone.
        if (inputEditText.hasFocus()) {
            inputEditText.clearFocus();
        }
        KeyboardUtils.hideKeyboard(inputEditText);
    }

    public void bindLifecycle(LifecycleOwner lifecycle, boolean isAudioCollectAuthorize) {
        // The voice button shows only when audio capture is authorized; the reward icon is always
        // hidden here until showRewardTeacher is called.
        voiceRadioButton.setVisibility(isAudioCollectAuthorize ? VISIBLE : GONE);
        rewardTeacherIcon.setVisibility(GONE);

        // onDoubleCheck always returns true. onButtonChecked passes its flag as active with no
        // voice feature, so a false flag refocuses the field and shows the keyboard.
        chatRadioGroup.setOnDoubleCheckListener(new LingJiRadioGroup.OnDoubleCheckListener() {
            @Override
            public boolean onDoubleCheck(LingJiRadioGroup group, LingJiRadioButton checkedButton) {

                return true;
            }

            @Override
            public void onButtonChecked(LingJiRadioGroup group, LingJiRadioButton checkedButton, boolean chengﬁ) {
                updateModeSelection(chengﬁ, false);
            }

        });

        // Voice counts as an active voice mode; emoji and toolbox both count as active non-voice
        // modes. Any other checked button, including none, changes nothing.
        chatRadioGroup.setOnCheckedChangeListener(new LingJiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(LingJiRadioGroup group, LingJiRadioButton checkedButton, LingJiRadioButton oldCheckedButton) {
                if (checkedButton == voiceRadioButton) {
                    updateModeSelection(true, true);
                } else if (checkedButton == emojiRadioButton) {
                    updateModeSelection(true, false);
                } else if (checkedButton == toolBoxRadioButton) {
                    updateModeSelection(true, false);
                }
            }
        });

        // Checking voice shows the record button, hides the text field and its keyboard, and sets
        // the toggle icon to a keyboard; unchecking reverses the views and icon.
        voiceRadioButton.setOnCheckedStatusChangeListener(new LingJiRadioButton.OnCheckedStatusChangeListener() {
            @Override
            public void onCheckedStatusChanged(LingJiRadioButton radioButton, boolean checked) {
                if (checked) {
                    voiceRecordButton.setVisibility(VISIBLE);
                    inputEditText.setVisibility(GONE);
                    KeyboardUtils.hideKeyboard(inputEditText);
                    voiceToggleIcon.setImageResource(R.drawable.answer_ask_toggle_keyboard);
                } else {
                    voiceRecordButton.setVisibility(GONE);
                    inputEditText.setVisibility(VISIBLE);
                    voiceToggleIcon.setImageResource(R.drawable.answer_ask_toggle_voice);
                }
                // Tracked on both check and uncheck, so each switch logs one event.
                StatisticsHelper.trackEvent("chat_room_bottom_voice", "咨询室_底部栏_语音");
            }
        });

        // Emoji changes are passed straight to the host listener, if one is set.
        emojiRadioButton.setOnCheckedStatusChangeListener(new LingJiRadioButton.OnCheckedStatusChangeListener() {
            @Override
            public void onCheckedStatusChanged(LingJiRadioButton radioButton, boolean checked) {
                if (chatRadioListener != null) {
                    chatRadioListener.onCheckedStatusChanged(radioButton, checked);
                }
            }

        });

        // Toolbox changes take the same forwarding path as emoji.
        toolBoxRadioButton.setOnCheckedStatusChangeListener(new LingJiRadioButton.OnCheckedStatusChangeListener() {
            @Override
            public void onCheckedStatusChanged(LingJiRadioButton radioButton, boolean checked) {
                if (chatRadioListener != null) {
                    chatRadioListener.onCheckedStatusChanged(radioButton, checked);
                }
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text collapses to one ellipsized line, which truncates a long hint; any
                // text allows up to three lines with no ellipsis.
                String textContent = inputEditText.getText().toString();
                if (TextUtils.isEmpty(textContent)) {
                    inputEditText.setMaxLines(1);
                    inputEditText.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    inputEditText.setMaxLines(3);
                    inputEditText.setEllipsize(null);
                }
            }
        });

        // RxBinding emits the current text on subscribe, so the toolbox and send buttons are set
        // correctly at bind time; the lifecycle transformer ends the subscription with the owner.
        RxTextView.textChanges(inputEditText)
                .compose(LifecycleTransformers.bindToLifecycle(lifecycle))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (TextUtils.isEmpty(charSequence)) {
                            toolBoxRadioButton.setVisibility(VISIBLE);
                            sendButton.setVisibility(GONE);
                        } else {
                            toolBoxRadioButton.setVisibility(GONE);
                            sendButton.setVisibility(VISIBLE);
                        }
                    }
                });

        // Sends the trimmed text but does not clear the field; the host calls clearInputText.
        // Input of three spaces shows the send button, yet sends an empty string.
        RxClickUtils.clicks(sendButton)
                .compose(LifecycleTransformers.bindToLifecycle(lifecycle))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (footerBarEvent != null) {
                            footerBarEvent.onSendText(getInputText());
                        }
                    }
                });

        // Reward taps go to the host only while the lifecycle binding is active.
        RxClickUtils.clicks(rewardTeacherIcon)
                .compose(LifecycleTransformers.bindToLifecycle(lifecycle))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (footerBarEvent != null) {
                            footerBarEvent.onRewardClick();
                        }
                    }
                });
    }

    public String getInputText() {
        // Leading and trailing whitespace is stripped, so " hi " is returned as "hi".
        return inputEditText.getText().toString().trim();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes every touch to this bar instead of its children, which disables
        // the whole footer while input is off.
        if (!inputEnabled) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setButtonTouchCallback(VoiceRecordButton.TouchCallback buttonTouchCallback) {
        voiceRecordButton.setButtonTouchCallback(buttonTouchCallback);
    }

    /**
     * 设置表情和工具箱按钮状态变化监听
     *
     * @param chatRadioListener 监听接口
     */
    public void setChatRadioButtonOnCheckedStatusChangeListener(LingJiRadioButton.OnCheckedStatusChangeListener chatRadioListener) {
        // Used for both the emoji and toolbox buttons; replacing it affects both.
        this.chatRadioListener = chatRadioListener;
    }

    public void setFooterBarEvent(FooterEventListener footerBarEvent) {
        this.footerBarEvent = footerBarEvent;
    }

    /**
     * 底部输入框接口
     */
    public interface FooterEventListener {
        /**
         * 用户请求发送文本
         *
         * @param text 输入文本
         */
        void onSendText(String text);

        /**
         * 请求切换面板展示状态
         *
         * @param requestForPenalShown 请求
         */
        void onPanelToggle(boolean requestForPenalShown);

        /**
         * 用户点击赏赐按钮
         */
        void onRewardClick();
    }

    /**
     * 设置输入提示语
     */
    public void setInputHint(String hint) {
        // Like the empty-text state, a new hint forces one ellipsized line, even if text is
        // present.
        inputEditText.setHint(hint);
        inputEditText.setMaxLines(1);
        inputEditText.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 设置输入框文本
     */
    public void setInputText(String inputText) {
        inputEditText.setText(inputText);
        // Moves the cursor to the end of the new text; inputText must not be null because its
        // length is read.
        inputEditText.setSelection(inputText.length());
    }

    /**
     * 设置输入文字大小
     */
    public void setInputTextSize(int textSize) {
        inputEditText.setTextSize(textSize);
    }

    /**
     * 设置输入框最大行数
     */
    public void setMaxLine(int maxLines) {
        // Only a value of 1 is applied, with an end ellipsis; any other value leaves the field
        // unchanged.
        if (maxLines == 1) {
            inputEditText.setMaxLines(maxLines);
            inputEditText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * True drops focus from the field for a panel; false focuses the field and unchecks emoji and
     * toolbox, so the panel buttons drop their state.
     */
    private void setInputFocus(boolean focusBool) {
        if (focusBool) {
            inputEditText.clearFocus();
        } else {
            inputEditText.requestFocus();
            emojiRadioButton.setChecked(false);
            toolBoxRadioButton.setChecked(false);
        }
    }

    /**
     * 更新面板操作
     */
    private void updateModeSelection(boolean active, boolean hasVoiceFeature) {
        // Example: with the panel hidden, checking emoji gives active true without voice, so the
        // host is asked to show the panel and the field loses focus.
        if (active) {
            // With the panel shown, the keyboard is always hidden. Only voice then asks the host
            // to hide the panel and refocuses the field; emoji or toolbox stop after hiding the
            // keyboard.
            if (panelShown) {
                // 隐藏键盘
                inputEditText.clearFocus();
                KeyboardUtils.hideKeyboard(inputEditText);
                if (hasVoiceFeature) {
                    if (footerBarEvent != null) {
                        footerBarEvent.onPanelToggle(false);
                        setInputFocus(false);
                    }
                }
            } else {
                // Example: with the panel hidden, checking voice asks the host to hide the panel
                // and unchecks emoji and toolbox.
                if (hasVoiceFeature) {
                    if (footerBarEvent != null) {
                        footerBarEvent.onPanelToggle(false);
                        setInputFocus(false);
                    }
                } else {
                    if (footerBarEvent != null) {
                        footerBarEvent.onPanelToggle(true);
                        setInputFocus(true);
                    }
                }
            }
        } else {
            // An inactive mode returns to typing by focusing the field and showing the keyboard.
            inputEditText.requestFocus();
            KeyboardUtils.showKeyboard(inputEditText);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME send action is consumed, reporting the trimmed text; other actions return
        // false so the default editor handling runs.
        if ( actionId == EditorInfo.IME_ACTION_SEND) {
            if (footerBarEvent != null) {
                footerBarEvent.onSendText(getInputText());
            }

            return true;
        }
        return false;
    }
}
