/*
 * Gson-mapped data for one talking-out tab: a display name, a tab value and a list of teacher
 * entries read from the JSON key list. Each TeacherInfoBean nests a TeacherBean for profile data
 * and a LiveBean for live-room data, plus flat fields for busy status, free duration, per-minute
 * price and a top icon. Every class is Serializable with a fixed serialVersionUID and has plain
 * getters and setters without validation, so a field absent from the JSON stays null for objects
 * and zero for numbers.
 */
package com.lanvovo.dashi.home.talkingout.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TalkingOutModel implements Serializable {

    /**
     * Fixed so serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 3680409548242640380L;

    /**
     * Shown as the tab title by TalkOutNavigator.
     */
    private String name;

    private String tab;

    /**
     * The annotation, not the field name, fixes the JSON key, so the field can be renamed while
     * the key stays list.
     */
    @SerializedName("list")
    private List<TeacherInfoBean> teacherInfoBeans;

    public String getName() {
        return name;
    }

    public String getTab() {
        return tab;
    }

    public List<TeacherInfoBean> getTeacherInfoBeans() {
        return teacherInfoBeans;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setTeacherInfoBeans(List<TeacherInfoBean> teacherInfoBeans) {
        this.teacherInfoBeans = teacherInfoBeans;
    }

    /**
     * One teacher entry in a tab, combining profile, live-room and pricing fields.
     */
    public static class TeacherInfoBean implements Serializable {

        private static final long serialVersionUID = -8436759964454545667L;

        private LiveBean live;

        private TeacherBean teacher;

        private int value;

        /**
         * These annotations map snake_case JSON keys onto camelCase fields; fields without one,
         * such as live, teacher and value, use their Java names as keys.
         */
        @SerializedName("busy_status")
        private int busyStatus;

        @SerializedName("user_free_duration")
        private int userFreeDuration;
        /**
         * Price kept as a string exactly as received; any arithmetic needs parsing first.
         */
        @SerializedName("voc_minute_price")
        private String vocMinutePrice;
        @SerializedName("top_icon")
        private String topIcon;
        public int getBusyStatus() {
            return busyStatus;
        }

        public LiveBean getLive() {
            return live;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public String getTopIcon() {
            return topIcon;
        }

        public int getUserFreeDuration() {
            return userFreeDuration;
        }

        public int getValue() {
            return value;
        }

        public String getVocMinutePrice() {
            return vocMinutePrice;
        }

        public void setBusyStatus(int busyStatus) {
            this.busyStatus = busyStatus;
        }

        public void setLive(LiveBean live) {
            this.live = live;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public void setTopIcon(String topIcon) {
            this.topIcon = topIcon;
        }

        public void setUserFreeDuration(int userFreeDuration) {
            this.userFreeDuration = userFreeDuration;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setVocMinutePrice(String vocMinutePrice) {
            this.vocMinutePrice = vocMinutePrice;
        }

        /**
         * Profile part of an entry: avatar, job title, nickname, a string uid and a list of tag
         * strings.
         */
        public static class TeacherBean implements Serializable {

            private static final long serialVersionUID = -4113621810366634734L;

            private String avatar;

            @SerializedName("job_title")
            private String jobTitle;

            private String nickname;

            /**
             * A String here while LiveBean.uid is a long, so comparing the two needs a conversion.
             */
            private String uid;

            /**
             * Null when the JSON has no tags key.
             */
            private List<String> tags;

            public String getAvatar() {
                return avatar;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public String getNickname() {
                return nickname;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getUid() {
                return uid;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }


        /**
         * Live-room part of an entry, with numeric id and status, string IM group and live ids, an
         * online count, a title and a numeric uid.
         */
        public static class LiveBean implements Serializable {

            private static final long serialVersionUID = 8006505483347783608L;

            /**
             * Separate from liveId, which is a string read from the key live_id.
             */
            private int id;

            @SerializedName("im_group_id")
            private String imGroupId;

            @SerializedName("live_id")
            private String liveId;

            @SerializedName("online_num")
            private int onlineNum;

            private int status;

            private String title;

            /**
             * Held as a long, so values beyond the int range are kept.
             */
            private long uid;

            public int getId() {
                return id;
            }

            public String getImGroupId() {
                return imGroupId;
            }

            public String getLiveId() {
                return liveId;
            }

            public int getOnlineNum() {
                return onlineNum;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public long getUid() {
                return uid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImGroupId(String imGroupId) {
                this.imGroupId = imGroupId;
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public void setOnlineNum(int onlineNum) {
                this.onlineNum = onlineNum;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }
        }
    }

}
