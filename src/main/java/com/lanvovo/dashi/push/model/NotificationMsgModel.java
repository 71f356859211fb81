package com.lanvovo.dashi.push.model;

import java.io.Serializable;

/**
 * A notification that the push channel showed: its title and text.
 */
public class NotificationMsgModel implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
