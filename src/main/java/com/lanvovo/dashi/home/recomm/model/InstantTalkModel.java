/*
 * Serializable holder for a category list next to a list of teacher lists; nothing here ties the
 * two together, so matching them by index is left to the caller.
 */
package com.lanvovo.dashi.home.recomm.model;

import java.io.Serializable;
import java.util.List;

public class InstantTalkModel implements Serializable {

    private static final long serialVersionUID = -3746032949302550725L;

    private List<CategoryTitleTagModel.Category> categoryList;

    /**
     * Nested list, each inner list holding TeacherServerModel entries.
     */
    private List<List<TeacherServerModel>> teacherList;

    public List<CategoryTitleTagModel.Category> getCategoryList() {
        return categoryList;
    }

    public List<List<TeacherServerModel>> getTeacherList() {
        return teacherList;
    }

    public void setCategoryList(List<CategoryTitleTagModel.Category> categoryList) {
        this.categoryList = categoryList;
    }

    public void setTeacherList(List<List<TeacherServerModel>> teacherList) {
        this.teacherList = teacherList;
    }
}
