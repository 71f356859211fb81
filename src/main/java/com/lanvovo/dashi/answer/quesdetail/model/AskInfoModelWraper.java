/*
 * Wraps one QuesInfoModel as a single serializable item. setAskInfoModel replaces that wrapped
 * QuesInfoModel.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import java.io.Serializable;

/**
 * 含有问题信息的包装类
 */
public class AskInfoModelWraper implements Serializable {

    private QuesInfoModel quesInfoModel;

    public AskInfoModelWraper(QuesInfoModel quesInfoModel) {
        this.quesInfoModel = quesInfoModel;
    }

    public QuesInfoModel getQuesInfoModel() {
        return quesInfoModel;
    }

    public void setAskInfoModel(QuesInfoModel quesInfoModel) {
        this.quesInfoModel = quesInfoModel;
    }
}
