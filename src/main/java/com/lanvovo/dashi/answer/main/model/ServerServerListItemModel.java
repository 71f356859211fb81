/*
 * Wraps one list of teacher category items in a serializable object. The constructor and setList
 * store the given list reference unchanged, and getList returns that same list.
 */
package com.lanvovo.dashi.answer.main.model;

import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;

import java.io.Serializable;
import java.util.List;

public class ServerServerListItemModel implements Serializable {
    private static final long serialVersionUID = -3715636178293346779L;

    private List<ServerCategoryTeacherListModel.CategoryItem> list;

    public List<ServerCategoryTeacherListModel.CategoryItem> getList() {
        return list;
    }

    public ServerServerListItemModel(List<ServerCategoryTeacherListModel.CategoryItem> list) {
        this.list = list;
    }
    public void setList(List<ServerCategoryTeacherListModel.CategoryItem> list) {
        this.list = list;
    }
}
