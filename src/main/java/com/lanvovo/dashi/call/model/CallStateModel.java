/*
 * Carries a call state response parsed by Gson: a boolean status flag and a nested VocModel with
 * the fields of one call. The outer class and its nested class both implement Serializable, which
 * Java serialization needs because the outer object holds a VocModel; a nested type that was not
 * serializable would make writing the outer object fail.
 */
package com.lanvovo.dashi.call.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallStateModel implements Serializable {
    private static final long serialVersionUID = 5875596408405107542L;
    @SerializedName("status")
    private boolean status;
    @SerializedName("voc")
    private VocModel voc;

    public VocModel getVoc() {
        return voc;
    }


    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setVoc( VocModel voc) {
        this.voc = voc;
    }

    /**
     * Static nested class, so Gson can build it on its own without an enclosing CallStateModel
     * instance.
     */
    public static class VocModel implements Serializable {
        private static final long serialVersionUID = 5183329071674615463L;
        @SerializedName("id")
        private String id;
        @SerializedName("voc_status")
        private int vocStatus;
        @SerializedName("called_at")
        private long calledAt;
        @SerializedName("voc_roomid")
        private String vocRoomid;
        @SerializedName("tip_type")
        private String tipType;
        /**
         * Read as a long from called_wait_close_at; a missing key leaves it at 0.
         */
        @SerializedName("called_wait_close_at")
        private long calledWaitCloseAt;

        public long getCalledAt() {
            return calledAt;
        }

        public long getCalledWaitCloseAt() {
            return calledWaitCloseAt;
        }

        public String getId() {
            return id;
        }

        public String getTipType() {
            return tipType;
        }

        public String getVocRoomid() {
            return vocRoomid;
        }

        public int getVocStatus() {
            return vocStatus;
        }

        public void setCalledAt(long calledAt) {
            this.calledAt = calledAt;
        }

        public void setCalledWaitCloseAt(long calledWaitCloseAt) {
            this.calledWaitCloseAt = calledWaitCloseAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTipType(String tipType) {
            this.tipType = tipType;
        }

        public void setVocRoomid(String vocRoomid) {
            this.vocRoomid = vocRoomid;
        }

        public void setVocStatus(int vocStatus) {
            this.vocStatus = vocStatus;
        }
    }
}
