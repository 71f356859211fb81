/*
 * Holds the text, style and behaviour settings for a dialog as a mutable bean: callers fill it
 * through setters, most of which return the same instance so calls can be chained, and read it
 * back through the getters. The title alignment starts as Gravity.CENTER and the other fields
 * start at Java defaults, so unset texts are null and flags are false.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.view.Gravity;

public class DialogConfig {

    /**
     * 弹窗显示等
     */
    private boolean enabled;

    /**
     * 标题
     */
    private String title;
    /**
     * 确认按钮
     */
    private String confirmText;

    /**
     * 取消按钮
     */
    private String cancelText;
    /**
     * 内容
     */
    private String content;

    /**
     * 風格
     */
    private int style;

    public DialogConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Whether the dialog closes when tapped outside. */
    private boolean autoCancel;

    public DialogConfig setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    /**
     * Unlike the other setters this one returns nothing, so it has to be called as its own
     * statement rather than inside a chain.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public DialogConfig setStyle(int style) {
        this.style = style;
        return this;
    }

    public DialogConfig setConfirmText(String text) {
        this.confirmText = text;
        return this;
    }

    public DialogConfig setContent(String content) {
        this.content = content;
        return this;
    }
    public DialogConfig setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 标题
     */
    public String getTitle() {
        return title;
    }

    public int getStyle() {
        return style;
    }

    public String getConfirmText() {
        return confirmText;
    }
    public String getContent() {
        return content;
    }
    public String getCancelText() {
        return cancelText;
    }

    /**
     * 标题对齐方式
     */
    private int titleGravity = Gravity.CENTER;
    /**
     * 官方说明文字
     */
    private String officialTitle;
    /**
     * 是否显示关闭按钮
     */
    private boolean closeVisible;

    /**
     * Starts as Gravity.CENTER from the field initializer.
     */
    public int getTitleGravity() {
        return titleGravity;
    }

    public String getOfficialTitle() {
        return officialTitle;
    }

    public boolean isCloseVisible() {
        return closeVisible;
    }

    /** The dialog's message: a one-button confirm dialog shows it as its title text. */
    public DialogConfig setMessage(String message) {
        // Writes the same field as setTitle, so whichever of the two is called last decides the
        // title; for example setTitle("A").setMessage("B") leaves getTitle() returning "B".
        return setTitle(message);
    }

    public DialogConfig setShowCloseButton(boolean closeVisible) {
        this.closeVisible = closeVisible;
        return this;
    }
}
