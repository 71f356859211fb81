/*
 * Holds one page of answerer listings decoded from JSON by Gson. The outer object carries a
 * service string, a list of CategoryItem entries and a Pager, and each CategoryItem nests
 * ServiceModel entries for its service modes. Gson fills fields directly, by field name or by the
 * @SerializedName key, so the setters are not needed for decoding. Renaming a field that has no
 * @SerializedName changes the JSON key it reads. Every class here is Serializable, so any User,
 * Coupon or Pager object an instance references must be serializable too, or Java serialization
 * throws NotSerializableException.
 */
package com.lanvovo.dashi.answer.category.model;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

public class ServerCategoryTeacherListModel implements Serializable {
    /**
     * Fixed stream version; changing it makes instances serialized before the change fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2385256059760445810L;

    private String service;

    /**
     * Stays null when the JSON has no list key, so getList can return null rather than an empty
     * list.
     */
    private List<CategoryItem> list;
    private Pager pager;

    public List<CategoryItem> getList() {
        return list;
    }

    public Pager getPager() {
        return pager;
    }

    public String getService() {
        return service;
    }

    public void setList(List<CategoryItem> list) {
        this.list = list;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public void setService(String service) {
        this.service = service;
    }

    public static class CategoryItem implements Serializable {
        private static final long serialVersionUID = 7084485850599422288L;
        /**
         * 活动id
         */
        @Expose
        private String activity;
        /**
         * 问答师 id
         */
        @Expose
        @SerializedName(alternate = "uid", value = "answer_id")
        private String answerId;
        /**
         * 回答数
         */
        @Expose
        private int answers;
        /**
         * 问答师头像
         */
        @Expose
        private String avatar;
        /**
         * 优惠券
         */
        @Expose
        @SerializedName("coupon")
        private IMServerCardModel.Coupon coupon;
        /**
         * 折扣
         */
        @Expose
        @SerializedName("discount")
        private float discount;
        /**
         * 评价总数
         */
        @Expose
        @SerializedName("evaluate_total")
        private int evaluateTotal;
        /**
         * 最终费用
         */
        @Expose
        @SerializedName("final_price")
        private String finalPrice;
        /**
         * 是否忙碌
         */
        @Expose
        @SerializedName("is_busy")
        private boolean isBusy;
        /**
         * 是否免费
         */
        @Expose
        @SerializedName("is_free_chat")
        private int isFreeChat;
        /**
         * 问答师岗位
         */
        @Expose
        @SerializedName("job_title")
        private String jobTitle;
        /**
         * 所在城市
         */
        @Expose
        private String location;
        /**
         * 问答师昵称
         */
        @Expose
        private String nickname;
        /**
         * 是否在线
         */
        @Expose
        private boolean online;
        /**
         * 原价
         */
        @Expose
        @SerializedName("original_money")
        private String originalMoney;
        /**
         * 服务模式
         */
        @Expose
        private List<ServiceModel> services;
        /**
         * 服务模式id
         */
        @Expose
        @SerializedName("service_id")
        private String serviceId;
        /**
         * 排序
         */
        @Expose
        private int sort;
        /**
         * 标签图标
         */
        @Expose
        @Ignore
        @SerializedName("tag_icon")
        private String tagIcon;
        /**
         * 标签
         */
        @Expose
        private List<String> tags;
        /**
         * 问答师信息
         */
        @Expose
        private User teacher;
        /**
         * 从业年份
         */
        @Expose
        @SerializedName("year")
        private String year;

        /**
         * 是否免费咨询
         *
         * @return true 免费 false 无免费
         */
        public boolean enableFreeChat() {
            // Only the exact value 1 counts as free: an is_free_chat of 1 gives true, while 0, 2
            // or a missing key (which leaves the int at 0) give false.
            return getIsFreeChat() == 1;
        }


        public String getActivity() {
            return activity;
        }

        /**
         * answerId is filled from the JSON key answer_id or from the alternate key uid. Gson
         * writes it back only as answer_id, and if an object carries both keys, the one read later
         * wins.
         */
        public String getAnswerId() {
            return answerId;
        }

        public int getAnswers() {
            return answers;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * The coupon type is reused from IMServerCardModel, so its fields follow that class's JSON
         * shape.
         */
        public IMServerCardModel.Coupon getCoupon() {
            return coupon;
        }

        /**
         * Discount arrives as a float, unlike finalPrice and originalMoney, which stay strings; a
         * missing discount key leaves 0.0.
         */
        public float getDiscount() {
            return discount;
        }

        public int getEvaluateTotal() {
            return evaluateTotal;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public int getIsFreeChat() {
            return isFreeChat;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getLocation() {
            return location;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOriginalMoney() {
            return originalMoney;
        }

        /**
         * Returns the services list of ServiceModel entries, not a single service string as the
         * outer getService does; it is null when the key is absent.
         */
        public List<ServiceModel> getService() {
            return services;
        }

        public String getServiceId() {
            return serviceId;
        }

        public int getSort() {
            return sort;
        }

        public String getTagIcon() {
            return tagIcon;
        }

        public List<String> getTags() {
            return tags;
        }

        /**
         * teacher holds a full User object for the answerer, separate from the flat nickname,
         * avatar and jobTitle fields on this entry.
         */
        public User getTeacher() {
            return teacher;
        }

        public String getYear() {
            return year;
        }

        /**
         * Backed by the is_busy key. The field keeps the is prefix while the setter is named
         * setBusy, and Gson reads the field directly, not through these methods.
         */
        public boolean isBusy() {
            return isBusy;
        }

        public boolean isOnline() {
            return online;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBusy(boolean busy) {
            isBusy = busy;
        }

        public void setCoupon(IMServerCardModel.Coupon coupon) {
            this.coupon = coupon;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setEvaluateTotal(int evaluateTotal) {
            this.evaluateTotal = evaluateTotal;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setIsFreeChat(int isFreeChat) {
            this.isFreeChat = isFreeChat;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public void setOriginalMoney(String originalMoney) {
            this.originalMoney = originalMoney;
        }

        /**
         * Replaces the whole services list reference; the list passed in is stored as is, not
         * copied.
         */
        public void setService(List<ServiceModel> service) {
            this.services = service;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTagIcon(String tagIcon) {
            this.tagIcon = tagIcon;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTeacher(User teacher) {
            this.teacher = teacher;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * One service mode of an answerer, read from a name key and an is_discount flag that
         * defaults to false when absent.
         */
        public static class ServiceModel implements Serializable {
            private static final long serialVersionUID = 3284568117988390739L;
            /**
             * 服务模式名
             */
            @Expose
            @SerializedName("name")
            private String name;
            /**
             * 是否优惠
             */
            @Expose
            @SerializedName("is_discount")
            private boolean isDiscount;

            public String getName() {
                return name;
            }


            public boolean isDiscount() {
                return isDiscount;
            }

            /**
             * Named setDiscount, but it sets the boolean isDiscount flag, not CategoryItem's float
             * discount.
             */
            public void setDiscount(boolean discount) {
                isDiscount = discount;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

}
