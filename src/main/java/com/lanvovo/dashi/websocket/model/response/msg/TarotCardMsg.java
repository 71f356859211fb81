package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The tarot card of a message.
 */
public class TarotCardMsg implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The card picture. */
    @SerializedName("image")
    private String image;

    /** The card title. */
    @SerializedName("title")
    private String title;

    /** The card text. */
    @SerializedName("content")
    private String content;

    /** 0 when the user may not draw (yet). */
    @SerializedName("can_draw")
    private int canDraw;

    /** The tarot order the draw belongs to. */
    @SerializedName("order_id")
    private String orderId;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCanDraw() {
        return canDraw;
    }

    public String getOrderId() {
        return orderId;
    }
}
