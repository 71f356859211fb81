/*
 * Gson-mapped data for a newcomer offer: a day count, cover images, a URL, a teacher id, a type
 * string, a today-received flag and a list of NewComerInfoModel entries. Each entry carries
 * display text, icons, receive and use flags, an int type and a nested ActionModel protocol.
 * Fields change only through setters, and nothing derives one value from another.
 */
package com.lanvovo.dashi.home.dialog.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;
import java.util.List;

public class NewComerModel implements Serializable {
    private static final long serialVersionUID = -1319380263638678894L;

    /**
     * A missing days key parses as 0. The same primitive defaults, false and 0, apply to every
     * boolean, int and long field here.
     */
    @SerializedName("days")
    private int days;

    /**
     * This is a single string despite the name. A JSON array under cover_list fails to parse into
     * it with a JsonSyntaxException.
     */
    @SerializedName("cover_list")
    private String coverList;

    private String cover;

    private String url;

    /**
     * Reached through getDataList and setDataList, while the JSON key stays list.
     */
    @SerializedName("list")
    private List<NewComerInfoModel> list;


    @SerializedName("teacher_uid")
    private String teacherUid;


    private String type;

    @SerializedName("today_receive")
    private boolean todayReceive;


    /**
     * Under default naming only key isActivity2 fills this; setActivity2 lets code set it after
     * parsing.
     */
    private boolean isActivity2;

    public boolean isActivity2() {
        return isActivity2;
    }

    public void setActivity2(boolean activity2) {
        isActivity2 = activity2;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverList() {
        return coverList;
    }

    public List<NewComerInfoModel> getDataList() {
        return list;
    }

    public int getDays() {
        return days;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isTodayReceive() {
        return todayReceive;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverList(String coverList) {
        this.coverList = coverList;
    }

    public void setDataList(List<NewComerInfoModel> list) {
        this.list = list;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public void setTodayReceive(boolean todayReceive) {
        this.todayReceive = todayReceive;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class NewComerInfoModel implements Serializable {
        private static final long serialVersionUID = -1238626891961044368L;
        @SerializedName("auth")
        private boolean auth;

        @SerializedName("button")
        private String button;

        /**
         * Accepts either desc or description; if both appear, Gson keeps the value it reads last.
         */
        @SerializedName(value = "desc", alternate = "description")
        private String desc;

        @SerializedName("discount_description")
        private String discountDescription;

        private long duration;


        @SerializedName("icon")
        private String icon;

        @SerializedName("is_receive")
        private boolean isReceive;


        @SerializedName("name")
        private String name;

        @SerializedName("new_icon")
        private String newIcon;

        /**
         * Parsed as a full ActionModel object, the same base that DispatchModel extends, so each
         * entry carries its own action data.
         */
        @SerializedName("protocol")
        private ActionModel protocol;

        /**
         * Numeric here, unlike the outer String type. A JSON value like "12" still parses, but a
         * non-numeric string fails with a JsonSyntaxException.
         */
        @SerializedName("type")
        private int type;

        @SerializedName("is_use")
        private boolean isUse;

        public String getButton() {
            return button;
        }

        public String getDesc() {
            return desc;
        }

        public String getDiscountDescription() {
            return discountDescription;
        }

        public long getDuration() {
            return duration;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getNewIcon() {
            return newIcon;
        }

        public ActionModel getProtocol() {
            return protocol;
        }

        public int getType() {
            return type;
        }

        public boolean isAuth() {
            return auth;
        }

        /**
         * Returns the is_receive flag; setIsReceive writes it.
         */
        public boolean isIsReceive() {
            return isReceive;
        }

        /**
         * Returns the is_use flag, which is separate from isIsReceive; setUse writes it.
         */
        public boolean isUse() {
            return isUse;
        }

        public void setAuth(boolean auth) {
            this.auth = auth;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDiscountDescription(String discountDescription) {
            this.discountDescription = discountDescription;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewIcon(String newIcon) {
            this.newIcon = newIcon;
        }

        public void setProtocol(ActionModel protocol) {
            this.protocol = protocol;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUse(boolean use) {
            isUse = use;
        }
    }


}
