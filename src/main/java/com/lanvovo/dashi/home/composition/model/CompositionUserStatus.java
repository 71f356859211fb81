/*
 * Holds a parsed status response: a root with one info object whose fields Gson fills from the
 * snake_case keys named in @SerializedName. Info carries four booleans, two ints and a toast
 * string, with plain getters and setters and no logic; both types are Serializable, so an instance
 * can also go through Java serialization.
 */
package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompositionUserStatus implements Serializable {
    private static final long serialVersionUID = 2688653540921771327L;

    @SerializedName("info")
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public static class Info implements Serializable {

        private static final long serialVersionUID = 4397489904019999790L;

        /**
         * Booleans here accept only JSON true/false or strings read through Boolean.parseBoolean;
         * a numeric 1 or 0 makes Gson throw, and an absent key leaves false.
         */
        @SerializedName("can_alloy_plate")
        private boolean canAlloyPlate;
        @SerializedName("can_comment")
        private boolean canComment;
        @SerializedName("continuous_three")
        private boolean continuousThree;
        @SerializedName("alloy_plate_score")
        private int alloyPlateScore;
        @SerializedName("user_level")
        private int userLevel;
        /**
         * Null when absent, so code that shows it needs a null check.
         */
        @SerializedName("toast")
        private String toast;
        @SerializedName("user_info_complete")
        private boolean userInfoComplete;

        public boolean isCanAlloyPlate() {
            return canAlloyPlate;
        }

        public void setCanAlloyPlate(boolean canAlloyPlate) {
            this.canAlloyPlate = canAlloyPlate;
        }

        public boolean isCanComment() {
            return canComment;
        }

        public void setCanComment(boolean canComment) {
            this.canComment = canComment;
        }

        public boolean isContinuousThree() {
            return continuousThree;
        }

        public void setContinuousThree(boolean continuousThree) {
            this.continuousThree = continuousThree;
        }

        public int getAlloyPlateScore() {
            return alloyPlateScore;
        }

        public void setAlloyPlateScore(int alloyPlateScore) {
            this.alloyPlateScore = alloyPlateScore;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public String getToast() {
            return toast;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }

        public boolean isUserInfoComplete() {
            return userInfoComplete;
        }

        public void setUserInfoComplete(boolean userInfoComplete) {
            this.userInfoComplete = userInfoComplete;
        }
    }
}
