/*
 * Carries a lottery message made of a title and a description, each with content text and a
 * highlight list, plus an image url, a prize type, a remaining-times count and an ExtraInfoBean of
 * ids, codes and counters. Gson maps the snake_case keys through @SerializedName, and desc and
 * title through their field names. No field uses @Expose, so the model is mapped only when Gson is
 * not limited to exposed fields.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * IM 抽奖
 */
public class IMLotteryModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -6638465154597986467L;

    private DescBean desc;
    @SerializedName("extra_info")
    private ExtraInfoBean extraInfo;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("prize_type")
    private String prizeType;
    /**
     * Primitive int, so a payload without remain_times reads as 0, which cannot be told apart from
     * an explicit zero.
     */
    @SerializedName("remain_times")
    private int remainTimes;
    private TitleBean title;

    public DescBean getDesc() {
        return desc;
    }

    public ExtraInfoBean getExtraInfo() {
        return extraInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setDesc(DescBean desc) {
        this.desc = desc;
    }

    public void setExtraInfo(ExtraInfoBean extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public static class DescBean implements Serializable {
        private static final long serialVersionUID = 804512713026800095L;

        private String content;
        /**
         * Gson fills a List field with an ArrayList, which is Serializable; a list set in code
         * must also be serializable, or serializing the model throws NotSerializableException. The
         * getter hands out this same list, so changes to it change the model.
         */
        private List<String> highlight;

        public String getContent() {
            return content;
        }

        public List<String> getHighlight() {
            return highlight;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHighlight(List<String> highlight) {
            this.highlight = highlight;
        }
    }

    public static class ExtraInfoBean implements Serializable {

        private static final long serialVersionUID = 6039725283291003763L;
        /**
         * The numeric fields here default to 0 when their keys are absent, and the String fields
         * default to null.
         */
        @SerializedName("coupon_which")
        private int couponWhich;
        @SerializedName("im_group_id")
        private String imGroupId;
        /**
         * Mapped from the key lid and kept separate from liveId, which comes from live_id; the two
         * are independent fields.
         */
        private String lid;
        @SerializedName("live_id")
        private String liveId;
        @SerializedName("vote_ticket")
        private int voteTicket;
        @SerializedName("zs_code")
        private String zsCode;
        @SerializedName("zs_link")
        private String zsLink;
        @SerializedName("zs_type")
        private int zsType;

        public int getCouponWhich() {
            return couponWhich;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public String getLid() {
            return lid;
        }

        public String getLiveId() {
            return liveId;
        }

        public int getVoteTicket() {
            return voteTicket;
        }

        public String getZsCode() {
            return zsCode;
        }

        public String getZsLink() {
            return zsLink;
        }

        public int getZsType() {
            return zsType;
        }

        public void setCouponWhich(int couponWhich) {
            this.couponWhich = couponWhich;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setVoteTicket(int voteTicket) {
            this.voteTicket = voteTicket;
        }

        public void setZsCode(String zsCode) {
            this.zsCode = zsCode;
        }

        public void setZsLink(String zsLink) {
            this.zsLink = zsLink;
        }

        public void setZsType(int zsType) {
            this.zsType = zsType;
        }
    }

    /**
     * Holds the same content and highlight pair as DescBean, plus an image string. The two beans
     * are separate types, so one cannot stand in for the other.
     */
    public static class TitleBean implements Serializable {
        private static final long serialVersionUID = 5877846394979713228L;

        private String content;
        private List<String> highlight;
        private String image;

        public String getContent() {
            return content;
        }

        public List<String> getHighlight() {
            return highlight;
        }

        public String getImage() {
            return image;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHighlight(List<String> highlight) {
            this.highlight = highlight;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
