/*
 * Message model carrying one report card, read from the report_card key on top of the SendMsgModel
 * fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.ReportCard;

/**
 * 报告卡片
 *
 */
public class ReportCardModel extends SendMsgModel {

    private static final long serialVersionUID = 5533025038528147051L;

    @SerializedName("report_card")
    @Expose
    private ReportCard reportCard;

    public ReportCard getReportCard() {
        return reportCard;
    }

    public void setReportCard(ReportCard reportCard) {
        this.reportCard = reportCard;
    }
}
