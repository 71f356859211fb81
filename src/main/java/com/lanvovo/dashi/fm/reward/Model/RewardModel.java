/*
 * Holds a reward response parsed by Gson: a list of reward options, a like count, and the users
 * who liked. Every JSON key is mapped through @SerializedName, so the Java field names can differ
 * from the wire names. Both nested types are plain holders with getters and setters and no
 * validation, so any key missing from the JSON leaves its field null. The outer class and both
 * nested classes implement Serializable, so a whole instance can travel through Java
 * serialization.
 */
package com.lanvovo.dashi.fm.reward.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RewardModel implements Serializable {
    /**
     * Fixed serialization version, so serialized instances stay readable as long as this value is
     * unchanged; the nested classes declare none and get one computed by the runtime.
     */
    private static final long serialVersionUID = -6512807954495021715L;
    /**
     * Reward options in the order the JSON array gives them, or null if the key is absent.
     */
    @SerializedName(value = "list")
    private List<RewardItem> list;
    /**
     * The like count arrives as a string, so callers must parse it before doing arithmetic; a
     * non-numeric or empty value is not rejected here.
     */
    @SerializedName(value = "zan_count")
    private String zanCount;
    @SerializedName(value = "zan_list")
    private List<ZanUser> zanList;

    public List<RewardItem> getList() {
        return list;
    }

    public String getZanCount() {
        return zanCount;
    }

    public List<ZanUser> getZanList() {
        return zanList;
    }

    public void setList(List<RewardItem> list) {
        this.list = list;
    }

    public void setZanCount(String zanCount) {
        this.zanCount = zanCount;
    }

    public void setZanList(List<ZanUser> zanList) {
        this.zanList = zanList;
    }

    /**
     * One reward option; price and coin are kept as the strings received, and payId is read from
     * its own key, separate from id.
     */
    public static class RewardItem implements Serializable {
        @SerializedName(value = "description")
        private String description;
        @SerializedName(value = "price")
        private String price;
        @SerializedName(value = "pay_id")
        private String payId;
        @SerializedName(value = "coin")
        private String coin;
        @SerializedName(value = "id")
        private String id;

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getPayId() {
            return payId;
        }

        public String getCoin() {
            return coin;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * A user who liked, reduced to the avatar and nickname keys.
     */
    public static class ZanUser implements Serializable {
        @SerializedName(value = "avatar")
        private String avatar;
        @SerializedName(value = "nickname")
        private String nickname;

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
