package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A relax-tool card or report shared in a fans group ("warm_heart"): the kind ("tool" or a report) and the
 * report figures.
 */
public class IMWarmToolsModel extends IIMBaseModel implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("data")
    @Expose
    private Report data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Report getData() {
        return data;
    }

    public void setData(Report data) {
        this.data = data;
    }

    /** The figures of a relax-tool report. */
    public static class Report implements Serializable {
        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("duration")
        @Expose
        private String duration;

        @SerializedName("score")
        @Expose
        private String score;

        @SerializedName("num")
        @Expose
        private String num;

        public String getType() {
            return type;
        }

        public String getDuration() {
            return duration;
        }

        public String getScore() {
            return score;
        }

        public String getNum() {
            return num;
        }
    }
}
