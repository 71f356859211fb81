/*
 * Holds the category list that ConsultFragment reads from its arguments to build one tab per
 * category. Both this class and Category implement Serializable because the object travels as a
 * serializable Bundle value, and Java serialization writes every list element too.
 */
package com.lanvovo.dashi.home.recomm.model;

import java.io.Serializable;
import java.util.List;

/**
 * The consult categories shown as tabs above the consult list (passed on to /home/list).
 */
public class CategoryTitleTagModel implements Serializable {
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public static class Category implements Serializable {
        private String id;
        private String name;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
