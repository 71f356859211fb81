/*
 * Holds one section of a page as parsed from JSON by Gson, with the section's type and name, a
 * show-all link, its entries and a sort value. Both nested beans keep a Gson JsonElement, which
 * does not implement Serializable. Each bean therefore pairs writeObject and readObject: the
 * element is written as JSON text after the default fields and parsed back on read. The two
 * methods must keep the same order of stream writes and reads. A stream that lacks the trailing
 * text still reads, but skips the parse.
 */
package com.lanvovo.dashi.me.main.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanvovo.dashi.me.fortune.model.FortuneItemModel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.List;

public class MineDataModel implements Serializable {

    /**
     * Changing this value makes streams written earlier fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = 6347960257641507949L;
    /**
     * block, fortune, banner, vertical
     */
    private String type;
    private String name;
    /**
     * Read from the JSON key show_all, while Gson matches the other fields by their own names.
     */
    @SerializedName("show_all")
    private ShowAllBean showAll;
    private List<ListBean> list;
    private FortuneItemModel fortuneItemModel;
    private List<BannerModel> bannerModelList;
    private int sort;

    public List<BannerModel> getBannerModelList() {
        return bannerModelList;
    }

    public FortuneItemModel getFortuneItemModel() {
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

    public void setFortuneItemModel(FortuneItemModel fortuneItemModel) {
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
     * The "show all" link of a section: a title plus an action string and action content of type
     * JsonElement.
     */
    public static class ShowAllBean implements Serializable {
        private static final long serialVersionUID = -158907968283867206L;

        private String title;
        private String action;
        @SerializedName("actioncontent")
        private JsonElement actionContent;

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

        /**
         * Nulls actionContent so that defaultWriteObject skips the non-serializable element. The
         * field is restored in finally, so the object is unchanged even if the default write
         * throws. The element's JSON text, or null, is then appended as one extra object.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            JsonElement content = actionContent;
            actionContent = null;
            try {
                out.defaultWriteObject();
            } finally {
                actionContent = content;
            }
            // This object must come after the default fields because readObject reads it from that
            // position.
            out.writeObject(content == null ? null : content.toString());
        }

        /**
         * Reads the default fields first, then the trailing string written by writeObject, and
         * parses it back with JsonParser; a null string gives a null element.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            try {
                // When the custom data ends here, readObject throws OptionalDataException instead
                // of returning, and the catch leaves actionContent as defaultReadObject set it.
                String json = (String) in.readObject();
                actionContent = json == null ? null : new JsonParser().parse(json);
            } catch (OptionalDataException e) {
                // Older streams carry no trailing JSON string.
            }
        }
    }

    /**
     * One entry of a section's list: display text, an icon, an id, an action with JSON content,
     * int type and sort values, a message count, a destroy flag and two strings from the keys
     * dig_point_label and dig_point_event.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = -950370170053441424L;
        private String name;
        private String desc;
        private String icon;
        private int id;
        private String action;
        @SerializedName("actioncontent")
        private JsonElement actionContent;
        private int type;
        private int sort;
        private int msgCount;
        /**
         * Gson reads this from the JSON key isDestroy, the field name, even though the accessors
         * are isDestroy and setDestroy.
         */
        private boolean isDestroy;

        @SerializedName("dig_point_label")
        private String digPointLabel;

        @SerializedName("dig_point_event")
        private String digPointEvent;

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

        /**
         * Same scheme as ShowAllBean.writeObject: the element is nulled for the default write,
         * restored in finally, then appended as JSON text.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            JsonElement content = actionContent;
            actionContent = null;
            try {
                out.defaultWriteObject();
            } finally {
                actionContent = content;
            }
            out.writeObject(content == null ? null : content.toString());
        }

        /**
         * Reads in the same order writeObject wrote; a stream with no trailing string ends in
         * OptionalDataException and keeps the default-read value.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            try {
                String json = (String) in.readObject();
                actionContent = json == null ? null : new JsonParser().parse(json);
            } catch (OptionalDataException e) {
                // Older streams carry no trailing JSON string.
            }
        }
    }
}
