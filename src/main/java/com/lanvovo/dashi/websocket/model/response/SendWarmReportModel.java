/*
 * Adds a warm-report payload, read from "warm_heart_report", to the shared message header fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.WarmReportMsg;

/**
 * 暖报告工具返回实体
 */
public class SendWarmReportModel extends SendMsgModel {

    private static final long serialVersionUID = -3319690350782585603L;

    @SerializedName("warm_heart_report")
    private WarmReportMsg warmReportMsg;

    /**
     * The accessors are named warmReport while the field is warmReportMsg; Gson uses the field and
     * its annotation, not these methods.
     */
    public WarmReportMsg getWarmReport()
    {
        return warmReportMsg;
    }

    public void setWarmReport(WarmReportMsg warmReport)
    {
        this.warmReportMsg = warmReport;
    }
}
