/*
 * Describes one section of the mine page as parsed from JSON: a name, a type and a sort key, a
 * list of ListBean entries and an optional show-all link. Both the link and each entry carry an
 * action string along with that action's raw JSON payload. The payload is kept as a JsonElement so
 * its shape can differ from one action to another. The banner list and the fortune model carry no
 * @SerializedName and can be filled through their setters.
 */
package com.lanvovo.dashi.home.dashi.mine.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.io.Serializable;
import java.util.List;

public class DaShiMineDataModel implements Serializable{
    private static final long serialVersionUID = 6347960257641507949L;
    /**
     * 广告页
     */
    private List<BannerModel> bannerModelList;
    /**
     * Scores for the fortune part of the section; calling getScoreByTitle on it needs its scores
     * list set.
     */
    private DaShiFortuneItemModel fortuneItemModel;

    /**
     * Entries of the section; each entry has its own sort value, separate from this section's
     * sort.
     */
    private List<ListBean> list;
    private String name;
    /**
     * Read from the JSON key "show_all"; stays null when the section has no such link.
     */
    @SerializedName("show_all")
    private ShowAllBean showAll;
    /**
     * Primitive, so a missing sort reads as 0.
     */
    private int sort;
    /**
     * Section type as a string, unlike ListBean.type, which is an int.
     */
    private String type;

    public List<BannerModel> getBannerModelList() {
        return bannerModelList;
    }

    public DaShiFortuneItemModel getFortuneItemModel() {
        return fortuneItemModel;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public ShowAllBean getShowAll() {
        return showAll;
    }

    public int getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public void setBannerModelList(List<BannerModel> bannerModelList) {
        this.bannerModelList = bannerModelList;
    }

    public void setFortuneItemModel(DaShiFortuneItemModel fortuneItemModel) {
        this.fortuneItemModel = fortuneItemModel;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowAll(ShowAllBean showAll) {
        this.showAll = showAll;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Show-all link of a section: a title, an action string and that action's payload from the key
     * "actioncontent".
     */
    public static class ShowAllBean implements Serializable{
        private static final long serialVersionUID = -158907968283867206L;
        private String action;
        /**
         * Kept as a JsonElement so an object, an array or a primitive all parse without a fixed
         * type.
         */
        @SerializedName("actioncontent")
        private JsonElement actionContent;
        private String title;

        public String getAction() {
            return action;
        }

        public JsonElement getActionContent() {
            return actionContent;
        }

        public String getTitle() {
            return title;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionContent(JsonElement actionContent) {
            this.actionContent = actionContent;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One entry in a section, holding display fields, an action and its payload as in ShowAllBean,
     * a message count and two strings read from dig_point_label and dig_point_event.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = -950370170053441424L;
        private String action;
        @SerializedName("actioncontent")
        private JsonElement actionContent;
        private String desc;
        private String icon;
        private int id;
        private String name;
        private int sort;
        /**
         * Numeric entry type, distinct from the outer string type.
         */
        private int type;
        /**
         * Primitive, so it reads as 0 when absent.
         */
        private int msgCount;
        /**
         * Both strings stay null when their keys are absent.
         */
        @SerializedName("dig_point_label")
        private String digPointLabel;
        @SerializedName("dig_point_event")
        private String digPointEvent;

        /**
         * Starts false; in this code only setDestroy changes it, and isDestroy reads it.
         */
        private boolean isDestroy;

        public String getAction() {
            return action;
        }

        public JsonElement getActionContent() {
            return actionContent;
        }

        public String getDesc() {
            return desc;
        }

        public String getDigPointEvent() {
            return digPointEvent;
        }

        public String getDigPointLabel() {
            return digPointLabel;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public int getType() {
            return type;
        }

        public boolean isDestroy() {
            return isDestroy;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionContent(JsonElement actionContent) {
            this.actionContent = actionContent;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDestroy(boolean destroy) {
            isDestroy = destroy;
        }

        public void setDigPointEvent(String digPointEvent) {
            this.digPointEvent = digPointEvent;
        }

        public void setDigPointLabel(String digPointLabel) {
            this.digPointLabel = digPointLabel;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
