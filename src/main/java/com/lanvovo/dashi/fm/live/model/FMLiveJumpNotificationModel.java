/*
 * Gson-mapped payload of a notification that carries a jump target. The JSON keys func_type and
 * global_type sit at the top level, and the data object holds the target's id, type and audio_id.
 * Both classes are Serializable, so the parsed object can be passed along as is.
 */
package com.lanvovo.dashi.fm.live.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FMLiveJumpNotificationModel implements Serializable {

    private static final long serialVersionUID = 3831647687110836114L;
    /**
     * Fields marked with Expose are the ones Gson reads or writes when it is built with
     * excludeFieldsWithoutExposeAnnotation.
     */
    @Expose
    private DataModel data;
    @Expose
    @SerializedName("func_type")
    private String funcType;
    @Expose
    @SerializedName("global_type")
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

    /**
     * Nested target of the jump. The SerializedName mapping turns the JSON key audio_id into
     * audioId.
     */
    public static class DataModel implements Serializable {

        private static final long serialVersionUID = -146662372973831754L;
        @Expose
        private String id;
        /**
         * Has no Expose annotation, so an Expose-only Gson leaves it null on parse and omits it on
         * output. It can still be filled through setType.
         */
        private String type;
        @Expose
        @SerializedName("audio_id")
        private String audioId;

        public String getAudioId() {
            return audioId;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public void setAudioId(String audioId) {
            this.audioId = audioId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
