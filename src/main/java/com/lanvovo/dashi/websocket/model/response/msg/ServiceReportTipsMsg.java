/*
 * Carries a tip about the report state of one consultation, with the consultation id under
 * consultance_id and a numeric status under report_status.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ServiceReportTipsMsg implements Serializable {

    private static final long serialVersionUID = -7846407585414964945L;
    @SerializedName("consultance_id")
    @Expose
    private String consultanceId;
    /**
     * Stays 0 when report_status is missing from the JSON, so a real 0 cannot be told apart from
     * an absent value.
     */
    @SerializedName("report_status")
    @Expose
    private int reportStatus;

    public String getConsultanceId() {
        return consultanceId;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setConsultanceId(String consultanceId) {
        this.consultanceId = consultanceId;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }
}
