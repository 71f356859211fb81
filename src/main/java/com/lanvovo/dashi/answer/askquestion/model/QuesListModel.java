/*
 * Gson-mapped, Serializable response holding a list of question items under the JSON key "ask" and
 * a User under the key "teacher".
 */
package com.lanvovo.dashi.answer.askquestion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

public class QuesListModel implements Serializable {

    private static final long serialVersionUID = 2418179179134227458L;
    @SerializedName("ask")
    @Expose
    private List<QuesItemModel> ask;

    @SerializedName("teacher")
    @Expose
    private User teacher;

    public List<QuesItemModel> getAsk() {
        return ask;
    }

    public User getTeacher() {
        return teacher;
    }

    public void setAsk(List<QuesItemModel> ask) {
        this.ask = ask;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }
}
