/*
 * Holds the state of a categorized service list. Teacher items are grouped by string key in two
 * maps with different element types, next to a main and an other category list and a current
 * index. Both maps start empty with an initial capacity of 4, and their setters replace them
 * wholesale. The getters hand back the live maps, so a caller that puts entries into them changes
 * this object.
 */
package com.lanvovo.dashi.answer.main.model;

import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ServerServerListModel implements Serializable {

    private static final long serialVersionUID = 132281609473212207L;

    private HashMap<String, List<ServerCategoryTeacherListModel.CategoryItem>> items = new HashMap<>(4);

    private HashMap<String, List<ServiceAreaTeacherModel>> newItems = new HashMap<>(4);

    private List<ServerCategoryModel.ItemModel> cates;

    private List<ServerCategoryModel.ItemModel> other;

    /**
     * A plain int with no range check; it stays 0 until setCurrentIndex is called.
     */
    private int mCurrentIndex;

    public List<ServerCategoryModel.ItemModel> getCates() {
        return cates;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public HashMap<String, List<ServerCategoryTeacherListModel.CategoryItem>> getItems() {
        return items;
    }

    public HashMap<String, List<ServiceAreaTeacherModel>> getNewItems() {
        return newItems;
    }

    /**
     * The accessors are named OtherCates but the field is other, so Gson reads and writes it under
     * the key "other".
     */
    public List<ServerCategoryModel.ItemModel> getOtherCates() {
        return other;
    }

    public void setCates(List<ServerCategoryModel.ItemModel> cates) {
        this.cates = cates;
    }

    public void setCurrentIndex(int mCurrentIndex) {
        this.mCurrentIndex = mCurrentIndex;
    }

    public void setItems(HashMap<String, List<ServerCategoryTeacherListModel.CategoryItem>> items) {
        this.items = items;
    }
    public void setNewItems(HashMap<String, List<ServiceAreaTeacherModel>> items) {
        this.newItems = items;
    }

    public void setOtherCates(List<ServerCategoryModel.ItemModel> other) {
        this.other = other;
    }
}
