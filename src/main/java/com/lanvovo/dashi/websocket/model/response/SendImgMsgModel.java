/*
 * Image chat message built on SendMsgModel that holds both a plain URL from img_url and an
 * ImageMsg object.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.ImageMsg;

/**
 * 发送图片
 */
public class SendImgMsgModel extends SendMsgModel
{
    private static final long serialVersionUID = -7109657602958275886L;

    @SerializedName("img_url")
    private String imgUrl;
    /**
     * Has no annotation, so Gson fills it from a key named img; it and imgUrl can each be null
     * independently.
     */
    private ImageMsg img;

    public ImageMsg getImg()
    {
        return img;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public void setImg(ImageMsg img)
    {
        this.img = img;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }
}
