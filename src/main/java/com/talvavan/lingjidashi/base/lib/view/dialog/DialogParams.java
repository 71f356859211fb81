/*
 * Holds the text and layout options a dialog reads: title, body, button labels, whether a close
 * icon shows, and an int gravity for the body. Five setters return this so calls can chain, but
 * setShowCloseIcon returns void and must be its own statement.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

public class DialogParams {

    private String title;
    private String content;
    private boolean showCloseIcon;
    private String confirmText;
    private String cancelText;
    /**
     * Stays 0 until set, and unset strings stay null; getters return exactly what was stored.
     */
    private int contentGravity;

    public DialogParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogParams setContent(String content) {
        this.content = content;
        return this;
    }

    public DialogParams setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DialogParams setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogParams setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public void setShowCloseIcon(boolean showCloseIcon) {
        this.showCloseIcon = showCloseIcon;
    }

    public boolean isShowCloseIcon() {
        return showCloseIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getContentGravity() {
        return contentGravity;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getContent() {
        return content;
    }
}
