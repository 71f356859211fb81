/*
 * Gson-mapped data for one recommended teacher: it adds a comment list and a final price to the
 * fields inherited from User, and each comment carries its own author info as a nested object. All
 * three classes are Serializable, so instances can travel in Intents or Bundles.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

public class RecommendTeacherModel extends User {

    private static final long serialVersionUID = 4201912128772075281L;
    /**
     * Stays null when the JSON has no comment_list key, because Gson leaves absent fields at their
     * defaults.
     */
    @SerializedName(value = "comment_list")
    private List<CommendModel> commentList;
    @SerializedName(value = "final_price")
    @Expose
    private String finalPrice;

    /**
     * One comment on the teacher: the text, its id, the author's id as a string, and the author's
     * display data in user.
     */
    public static class CommendModel implements Serializable {

        private static final long serialVersionUID = -119777318198099667L;
        @SerializedName(value = "content")
        private String content;
        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "user")
        private UserInfo user;
        @SerializedName(value = "userid")
        private String userid;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public UserInfo getUser() {
            return user;
        }

        public String getUserid() {
            return userid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Author display data nested under the comment's user key; its id is a long, while the
         * comment's userid is a String.
         */
        public static class UserInfo implements Serializable {

            @SerializedName(value = "avatar")
            private String avatar;
            @SerializedName(value = "nickname")
            private String nickname;
            @SerializedName(value = "id")
            private long id;

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * getId2 and setId2 read and write the id field, which comes from the JSON key id.
             */
            public void setId2(long id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getNickname() {
                return nickname;
            }

            public long getId2() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }

    public List<CommendModel> getCommentList() {
        return commentList;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setCommentList(List<CommendModel> commentList) {
        this.commentList = commentList;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

}
