/*
 * Serializable holder pairing one category with the TeacherServerModel entries under it, through
 * plain getters and setters without checks, so either field may be null.
 */
package com.lanvovo.dashi.home.recomm.model;

import java.io.Serializable;
import java.util.List;

public class InstantTalkListModel implements Serializable {

    private static final long serialVersionUID = -3442913592636704041L;

    private CategoryTitleTagModel.Category category;

    private List<TeacherServerModel> list;

    public CategoryTitleTagModel.Category getCategory() {
        return category;
    }

    public List<TeacherServerModel> getList() {
        return list;
    }

    public void setCategory(CategoryTitleTagModel.Category category) {
        this.category = category;
    }

    public void setList(List<TeacherServerModel> list) {
        this.list = list;
    }
}
