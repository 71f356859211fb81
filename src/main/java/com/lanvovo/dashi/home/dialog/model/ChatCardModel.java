/*
 * A serializable holder that pairs a background image string with the ActionModel to run; both
 * stay null until they are set.
 */
package com.lanvovo.dashi.home.dialog.model;

import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;

/**
 * Description: 服务卡点窗口背景和触发动作
 *
 */
public class ChatCardModel implements Serializable {
    /**
     * A fixed version id; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = -658319374925080397L;

    /**
     * 窗口背景图片
     */
    private String background;
    /**
     * 触发动作
     */
    private ActionModel protocol;

    /**
     * The no-arg constructor leaves both fields null.
     */
    public ChatCardModel() {
    }

    public String getBackground() {
        return background;
    }

    public ActionModel getProtocol() {
        return protocol;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setProtocol(ActionModel protocol) {
        this.protocol = protocol;
    }
}
