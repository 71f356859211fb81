/*
 * Holds one service report as parsed from JSON. It covers the ids that link it to a consultation,
 * a user, a teacher, a goods item and a service, plus text fields, timestamps, the service name
 * and a link to the finished report. Gson fills the fields by name or by SerializedName key. The
 * list row reads only the service name, the creation time and the report link.
 */
package com.lanvovo.dashi.answer.reportlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>
 *
 * @desc : 报告
 */
public class ReportModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization of this class stable when its code
     * changes.
     */
    private static final long serialVersionUID = -3486067126013792853L;

    // 服务项目报告列表id
    private String id;
    // 咨询 id
    @SerializedName("consultance_id")
    private String consultanceId;
    // 用户id
    private String uid;
    /**
     * Gson reads this field from the snake_case key teacher_uid rather than the field name.
     */
    @SerializedName("teacher_uid")
    private String teacherUid;
    // 服务项目商品id
    @SerializedName("goods_id")
    private String goodsId;
    // 服务项目id
    @SerializedName("service_id")
    private String serviceId;
    // 建议
    private String suggest;
    // 说明
    private String explain;
    // 创建时间
    @SerializedName("create_time")
    private long createTime;
    // 更新时间
    @SerializedName("update_time")
    private long updateTime;
    // 服务项目名称
    @SerializedName("service_name")
    private String serviceName;
    // 服务项目完成报告链接
    @SerializedName("service_report_link")
    private String serviceReportLink;

    public String getConsultanceId() {
        return consultanceId;
    }

    /**
     * The value is in seconds; ReportListAdapter multiplies it by 1000 before building a Date.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getExplain() {
        return explain;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * Used as the title text of each list row.
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * ReportListAdapter hands this string unchanged to the home service router when the row's
     * button is clicked.
     */
    public String getServiceReportLink() {
        return serviceReportLink;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public String getUid() {
        return uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setConsultanceId(String consultanceId) {
        this.consultanceId = consultanceId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceReportLink(String serviceReportLink) {
        this.serviceReportLink = serviceReportLink;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
