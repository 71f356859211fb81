/*
 * Describes the service category page as parsed from JSON. It holds item lists for the top row,
 * the child entries and the service tips, four resource banners grouped in Resources, two image
 * URLs and a flag for showing labels. ItemModel is the shared entry type and is reused by other
 * models in this package, such as ServerPromiseModel and ServerServerListModel. Resources is
 * wrapped again by ServerResourceModel.
 */
package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.io.Serializable;
import java.util.List;

/**
 * The class has an implicit no-argument constructor, so Gson runs the field initializers. As a
 * result showLabel stays true when the JSON has no "label" key.
 */
public class ServerCategoryModel implements Serializable {

    private static final long serialVersionUID = 3050495288428938810L;

    /**
     * 是否显示标签
     */
    @SerializedName("label")
    private boolean showLabel = true;

    private List<ItemModel> top;

    private List<ItemModel> child;

    /**
     * Read from "service_tips"; it holds the same element type that ServerPromiseModel wraps.
     */
    @SerializedName("service_tips")
    private List<ItemModel> serviceTips;

    /**
     * Read from "resources"; each of its four banner slots may be null on its own when its key is
     * missing.
     */
    @SerializedName("resources")
    private Resources resAd;

    /**
     * The key "new_settle_img" fills newTeaimg and "famous_img" fills famousTeaimg. The accessor
     * names follow the field names, not the keys.
     */
    @SerializedName("new_settle_img")
    private String newTeaimg;

    @SerializedName("famous_img")
    private String famousTeaimg;

    public List<ItemModel> getChild() {
        return child;
    }

    public String getFamousTeaimg() {
        return famousTeaimg;
    }

    public String getNewTeaimg() {
        return newTeaimg;
    }

    public Resources getResAd() {
        return resAd;
    }

    public List<ItemModel> getServiceTips() {
        return serviceTips;
    }

    public List<ItemModel> getTop() {
        return top;
    }

    /**
     * True unless the JSON sent a false "label" value or setShowLabel(false) was called.
     */
    public boolean isShowLabel() {
        return showLabel;
    }

    public void setChild(List<ItemModel> child) {
        this.child = child;
    }

    public void setFamousTeaimg(String famousTeaimg) {
        this.famousTeaimg = famousTeaimg;
    }

    public void setNewTeaimg(String newTeaimg) {
        this.newTeaimg = newTeaimg;
    }

    public void setResAd(Resources resAd) {
        this.resAd = resAd;
    }

    public void setServiceTips(List<ItemModel> serviceTips) {
        this.serviceTips = serviceTips;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public void setTop(List<ItemModel> top) {
        this.top = top;
    }

    /**
     * One category entry, used for top, child and serviceTips. Field names double as JSON keys
     * except tagIcon, which reads "tag_icon". Every value, id included, is held as a string.
     */
    public static class ItemModel implements Serializable {

        private static final long serialVersionUID = 8434129257036565251L;
        private String id;
        private String icon;
        private String name;
        private String image;
        @SerializedName("tag_icon")
        private String tagIcon;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getTagIcon() {
            return tagIcon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTagIcon(String tagIcon) {
            this.tagIcon = tagIcon;
        }
    }


    /**
     * Four banner slots matched by name to the JSON keys "one", "two", "three" and "four". The
     * order of declaration does not affect Gson, which maps by field name.
     */
    public static class Resources implements Serializable {
        private static final long serialVersionUID = 1061989477553474076L;

        private BannerModel.Banner four;
        private BannerModel.Banner one;
        private BannerModel.Banner three;
        private BannerModel.Banner two;

        public BannerModel.Banner getFour() {
            return four;
        }

        public BannerModel.Banner getOne() {
            return one;
        }


        public BannerModel.Banner getThree() {
            return three;
        }

        public BannerModel.Banner getTwo() {
            return two;
        }



        public void setFour(BannerModel.Banner four) {
            this.four = four;
        }

        public void setOne(BannerModel.Banner one) {
            this.one = one;
        }


        public void setThree(BannerModel.Banner three) {
            this.three = three;
        }

        public void setTwo(BannerModel.Banner two) {
            this.two = two;
        }
    }

}
