/*
 * Carries a list of users to call out in a special reminder; each RemindModel holds a nickname,
 * uid and user type read from the keys nickname, uid and user_type. Both classes are filled either
 * by their constructors or by Gson. Neither has a no-argument constructor, so Gson creates them
 * without running a constructor, and fields missing from the JSON stay null.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IMSpecialRemindModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 1079420166260192113L;
    @SerializedName("list")
    private List<RemindModel> list;

    public IMSpecialRemindModel(List<RemindModel> list) {
        this.list = list;
    }

    public List<RemindModel> getList() {
        return list;
    }

    public void setList(List<RemindModel> list) {
        this.list = list;
    }

    public static class RemindModel implements Serializable {
        private static final long serialVersionUID = -1833840632215754991L;

        @SerializedName("nickname")
        private String nickName;
        @SerializedName("uid")
        private String uId;
        @SerializedName("user_type")
        private String userType;

        /**
         * Stores the values as given, nulls included; uId is read and written through getuId and
         * setuId.
         */
        public RemindModel(String nickName, String uId, String userType) {
            this.nickName = nickName;
            this.uId = uId;
            this.userType = userType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserType() {
            return userType;
        }

        public String getuId() {
            return uId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setuId(String uId) {
            this.uId = uId;
        }
    }
}
