/*
 * Describes a shareable card with a title, body text and a share URL. It extends SendMsgModel, so
 * it can be used wherever a SendMsgModel is expected.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.SendMsgModel;

import java.io.Serializable;

public class ShareCardMsg extends SendMsgModel implements Serializable
{
    private static final long serialVersionUID = 3649609618504122243L;
    
    private String content;
    
    /**
     * This is the only field renamed for JSON. content and title use their field names as keys.
     */
    @SerializedName("share_url")
    private String shareUrl;
    
    private String title;
    
    public String getContent()
    {
        return this.content;
    }
    
    public String getShareUrl()
    {
        return this.shareUrl;
    }
    
    public String getTitle()
    {
        return this.title;
    }
    
    public void setContent(final String content)
    {
        this.content = content;
    }
    
    public void setShareUrl(final String shareUrl)
    {
        this.shareUrl = shareUrl;
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
    }
}
