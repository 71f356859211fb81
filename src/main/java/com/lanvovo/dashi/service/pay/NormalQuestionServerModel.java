/*
 * Extends the quick-test request with a teacher, a public flag, the question text, attached images
 * and a vipId, and keeps the inherited birth profile. The constructor passes null as the inherited
 * id, so getId returns null unless setId is called later.
 */
package com.lanvovo.dashi.service.pay;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;

import java.util.List;

/**
 * @des 常规购买咨询
 */
public class NormalQuestionServerModel extends FastTestServerModel {

    private static final long serialVersionUID = -1892046250779764527L;
    /**
     * 老师id
     */
    @SerializedName(value = "teacher_uid")
    private String teacherUid;
    /**
     * 是否公开
     */
    @SerializedName(value = "is_public")
    private int isPublic;
    /**
     * 问题
     */
    private String ask;

    private List<Images> images;

    private String vipId;

    public NormalQuestionServerModel(String teacherUid, int isPublic, String ask, List<Images> images,
                                     String messId, String userName, int gender, String birthday, long birTimeStamp,
                                     String hours, int isCalendar, String province, String city, String vipId) {
        super(null, messId, userName, gender, birthday, birTimeStamp, hours, isCalendar, province, city);
        this.teacherUid = teacherUid;
        this.isPublic = isPublic;
        this.ask = ask;
        this.images = images;
        this.vipId = vipId;
    }


    public String getAsk() {
        return ask;
    }

    public List<Images> getImages() {
        return images;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public String getVipId() {
        return vipId;
    }

    /**
     * Returns an int despite the is-prefix, so the flag is sent as a number.
     */
    public int isPublic() {
        return isPublic;
    }

    public NormalQuestionServerModel setAsk(String ask) {
        this.ask = ask;
        return this;
    }

    public NormalQuestionServerModel setImages(List<Images> images) {
        this.images = images;
        return this;
    }

    public NormalQuestionServerModel setPublic(int aPublic) {
        isPublic = aPublic;
        return this;
    }

    public NormalQuestionServerModel setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
        return this;
    }

    /**
     * Declared to return FastTestServerModel, so a chain that continues after it reaches only
     * inherited setters; put setVipId last in a chain or call it on its own.
     */
    public FastTestServerModel setVipId(String vipId) {
        this.vipId = vipId;
        return this;
    }
}
