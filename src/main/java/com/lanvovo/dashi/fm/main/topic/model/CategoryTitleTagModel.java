package com.lanvovo.dashi.fm.main.topic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 内容分类标签 (the category tabs of the content pages: one row holding the categories).
 */
public class CategoryTitleTagModel implements Serializable {

    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * 一个分类 (its id is the tab's TAB_ID).
     */
    public static class Category implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
