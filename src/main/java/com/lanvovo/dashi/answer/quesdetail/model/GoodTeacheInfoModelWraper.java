/*
 * Wraps a single recommended teacher as one serializable item. The teacher is set only in the
 * constructor, since no setter exists.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import com.lanvovo.dashi.answer.quesdetail.item.RecommendTeacherModel;

import java.io.Serializable;

/**
 * 含有推荐老师信息的包装类
 */
public class GoodTeacheInfoModelWraper implements Serializable {


    private RecommendTeacherModel teacher;

    public GoodTeacheInfoModelWraper(RecommendTeacherModel teacher) {
        this.teacher = teacher;
    }


    public RecommendTeacherModel getTeacher() {
        return teacher;
    }

}
