package com.lanvovo.dashi.association.chat.room.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupSignModel extends SignResponseModel implements Serializable {

    @SerializedName("bottom_tip")
    private String bottomTip;
    @SerializedName("icon")
    private String icon;
    @SerializedName("rounds_number")
    private int roundsNumber;
    @SerializedName("top_tip")
    private String topTip;
    @SerializedName("info")
    private List<InfoBean> info;

    private static final long serialVersionUID = -8681713855424879997L;

    public String getBottomTip() {
        return bottomTip;
    }

    public String getIcon() {
        return icon;
    }

    public int getRoundsNumber() {
        return roundsNumber;
    }

    public String getTopTip() {
        return topTip;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setBottomTip(String bottomTip) {
        this.bottomTip = bottomTip;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRoundsNumber(int roundsNumber) {
        this.roundsNumber = roundsNumber;
    }

    public void setTopTip(String topTip) {
        this.topTip = topTip;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable{

        private static final long serialVersionUID = -7727024818180769911L;
        @SerializedName("gift")
        private GiftBean gift;
        @SerializedName("is_sign_in")
        private int isSignIn;

        public GiftBean getGift() {
            return gift;
        }

        public int getIsSignIn() {
            return isSignIn;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        public void setIsSignIn(int isSignIn) {
            this.isSignIn = isSignIn;
        }

        public static class GiftBean implements Serializable{

            private static final long serialVersionUID = 8619649751158038040L;
            @SerializedName("icon")
            private String icon;
            @SerializedName("main_image")
            private String mainImage;

            public String getIcon() {
                return icon;
            }

            public String getMainImage() {
                return mainImage;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setMainImage(String mainImage) {
                this.mainImage = mainImage;
            }
        }
    }
}
