/*
 * Carries a list of reservation entries as a chat payload. Each entry names a user and a teacher
 * and gives four timing values read from JSON numbers. The class only stores these values and
 * never computes from them or checks them.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IMServiceReservationModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 6800725479934929914L;

    /**
     * Gson leaves this null when the list key is absent, and an empty JSON array gives an empty
     * list, so check for null before iterating.
     */
    @SerializedName(value = "list")
    @Expose
    private List<IMServiceReservationModel.ReservationModel> list;

    public List<IMServiceReservationModel.ReservationModel> getList() {
        return list;
    }

    public void setList(List<IMServiceReservationModel.ReservationModel> list) {
        this.list = list;
    }

    /**
     * The outer model holds a List of these entries, and Java serialization of the outer object
     * writes each element, so each entry must be Serializable.
     */
    public static class ReservationModel implements Serializable {

        private static final long serialVersionUID = -4934842282274767050L;

        @SerializedName(value = "nickname")
        @Expose
        private String nickname;

        @SerializedName(value = "teacher_nickname")
        @Expose
        private String teacherNickname;

        /**
         * Durations are kept as double so that fractional JSON values survive. A missing key
         * leaves 0.0, and the three durations that follow behave the same way.
         */
        @SerializedName(value = "wait_duration")
        @Expose
        private double waitDuration;

        @SerializedName(value = "stay_duration")
        @Expose
        private double stayDuration;

        @SerializedName(value = "pop_duration")
        @Expose
        private double popDuration;

        @SerializedName(value = "dismiss_duration")
        @Expose
        private double dismissDuration;

        public double getDismissDuration() {
            return dismissDuration;
        }

        public String getNickname() {
            return nickname;
        }

        public double getPopDuration() {
            return popDuration;
        }

        public double getStayDuration() {
            return stayDuration;
        }

        public String getTeacherNickname() {
            return teacherNickname;
        }

        public double getWaitDuration() {
            return waitDuration;
        }

        public void setDismissDuration(double dismissDuration) {
            this.dismissDuration = dismissDuration;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPopDuration(double popDuration) {
            this.popDuration = popDuration;
        }

        public void setStayDuration(double stayDuration) {
            this.stayDuration = stayDuration;
        }

        public void setTeacherNickname(String teacherNickname) {
            this.teacherNickname = teacherNickname;
        }

        public void setWaitDuration(double waitDuration) {
            this.waitDuration = waitDuration;
        }
    }
}
