/*
 * Describes a notice that tells the user to open another page. It carries two type strings, read
 * from func_type and global_type, and a nested data block of ids. Gson fills it, and @Expose marks
 * the fields kept when exposure filtering is enabled.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * des:通知用户跳转到一个页面模型
 */
public class RoomJumpNotificationModel implements Serializable {

    private static final long serialVersionUID = 3841763364272971881L;

    @Expose
    private DataModel data;
    @SerializedName("func_type")
    @Expose
    private String funcType;
    @SerializedName("global_type")
    @Expose
    private String globalType;

    public DataModel getData() {
        return data;
    }

    public String getFuncType() {
        return funcType;
    }

    public String getGlobalType() {
        return globalType;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public static class DataModel implements Serializable {

        private static final long serialVersionUID = -6894525729490038349L;

        private String id;
        @SerializedName("live_id")
        @Expose
        private String liveId;

        public String getId() {
            return id;
        }

        public String getLiveId() {
            return liveId;
        }

        /**
         * Declared after the getters; field order has no effect on how Gson maps im_group_id.
         */
        @SerializedName("im_group_id")
        @Expose
        private String imGroupId;

        public String getImGroupId() {
            return imGroupId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }
    }
}
