/*
 * Wraps the limit-related fields of a sent or received chat message on top of the shared header
 * fields from SendMsgModel. Gson fills each field from the JSON key named in its SerializedName
 * annotation. The text field has no annotation, so it is read from the key "text". Callers test
 * the limit flag through limit() rather than comparing the raw integer themselves.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.lanvovo.dashi.websocket.model.response.msg.Tip;

import java.util.List;

public class SendMsgLimitModel extends SendMsgModel {

    private static final long serialVersionUID = 627313197411516687L;
    @SerializedName("bubble_tips")
    private List<Tip> bubbleTipsModel;
    @SerializedName("is_limit")
    private int isLimit;
    @SerializedName("msg_limit")
    private int leftMsgCount;
    @SerializedName("pay_msg_limit")
    private int leftPayMsgCount;
    @SerializedName("service_recommend")
    private List<AutomaticResponseMsg.ServiceBean> serviceBeanList;
    private String text;
    @SerializedName("voc_recommend")
    private boolean vocRecommend;

    public List<Tip> getBubbleTipsModel()
    {
        return bubbleTipsModel;
    }

    public int getIsLimit()
    {
        return isLimit;
    }

    public int getLeftMsgCount()
    {
        return leftMsgCount;
    }

    public int getLeftPayMsgCount()
    {
        return leftPayMsgCount;
    }

    public List<AutomaticResponseMsg.ServiceBean> getServiceBeanList()
    {
        return serviceBeanList;
    }

    public String getText()
    {
        return text;
    }

    public boolean isVocRecommend()
    {
        return vocRecommend;
    }

    /**
     * True only when the flag is exactly 1, so 0, 2 or a missing key (int default 0) all give
     * false.
     */
    public boolean limit()
    {
        return isLimit == 1;
    }

    public void setBubbleTipsModel(List<Tip> bubbleTipsModel)
    {
        this.bubbleTipsModel = bubbleTipsModel;
    }

    public void setIsLimit(int isLimit)
    {
        this.isLimit = isLimit;
    }

    public void setLeftMsgCount(int leftMsgCount)
    {
        this.leftMsgCount = leftMsgCount;
    }

    public void setLeftPayMsgCount(int leftPayMsgCount)
    {
        this.leftPayMsgCount = leftPayMsgCount;
    }

    public void setServiceBeanList(List<AutomaticResponseMsg.ServiceBean> serviceBeanList)
    {
        this.serviceBeanList = serviceBeanList;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setVocRecommend(boolean vocRecommend)
    {
        this.vocRecommend = vocRecommend;
    }
}
