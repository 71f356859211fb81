/*
 * Holds recent purchase records; each record links a buyer, the service bought, a teacher and an
 * order id. The outer list is read from the key "list" by its field name. Each RecentBuyModel
 * field is read from the key named in its annotation. ServerBannerModel and ServerResourceModel
 * take this holder through their setRecentBuyModel setters.
 */
package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

public class ServerRecentBuyModel implements Serializable {

    private static final long serialVersionUID = -6133832072979718232L;

    private List<RecentBuyModel> list;

    public List<RecentBuyModel> getList() {
        return list;
    }

    public void setList(List<RecentBuyModel> list) {
        this.list = list;
    }

    /**
     * No defaults are assigned, so every getter returns null when its key was absent from the
     * JSON. Buyer and teacher share the login User type.
     */
    public static class RecentBuyModel implements Serializable {

        private static final long serialVersionUID = 8496445519420058094L;

        /**
         * 服务对象
         */
        @SerializedName("uid")
        private String uid;

        /**
         * 购买用户
         */
        @SerializedName("user")
        private User user;

        /**
         * Read from "order_id" and kept as a string; nothing here parses or checks it.
         */
        @SerializedName("order_id")
        private String orderId;

        /**
         * 购买服务
         */
        @SerializedName("service")
        private IMServerCardModel service;

        /**
         * 服务老师
         */
        @SerializedName("teacher")
        private User teacher;

        public String getOrderId() {
            return orderId;
        }

        public IMServerCardModel getService() {
            return service;
        }

        public User getTeacher() {
            return teacher;
        }

        public String getUid() {
            return uid;
        }

        public User getUser() {
            return user;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setService(IMServerCardModel service) {
            this.service = service;
        }

        public void setTeacher(User teacher) {
            this.teacher = teacher;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }
}
