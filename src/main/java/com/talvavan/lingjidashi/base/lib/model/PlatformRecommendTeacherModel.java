/*
 * Holds one recommended teacher as parsed by Gson from JSON, with the teacher's profile fields and
 * a list of option entries. Fields without SerializedName take their JSON key from the field name,
 * while the annotated ones map snake_case keys such as job_title and academic_sector. Both classes
 * implement Serializable with fixed serialVersionUID values, so instances can be put into Intents
 * or Bundles and still read back when the class changes in compatible ways. A key missing from the
 * JSON leaves its field null, or 0 for the int fields, so callers must check the lists before
 * iterating.
 */
package com.talvavan.lingjidashi.base.lib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlatformRecommendTeacherModel implements Serializable {
    private static final long serialVersionUID = -2914761630139786551L;

    private String id;
    private String nickname;
    private String avatar;
    /**
     * Kept as a String exactly as received; no parsing to a number is done here.
     */
    private String year;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("academic_sector")
    private List<String> academicSector;
    private List<OptionsBean> options;

    public List<String> getAcademicSector() {
        return academicSector;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getNickname() {
        return nickname;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public String getYear() {
        return year;
    }

    public void setAcademicSector(List<String> academicSector) {
        this.academicSector = academicSector;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * One entry of the options array, carrying its own id, a tag_id mapped to tagId, the text in
     * ask, and the numbers status and sort.
     */
    public static class OptionsBean implements Serializable {
        private static final long serialVersionUID = 7968552147214141964L;

        @SerializedName("tag_id")
        private String tagId;
        private String ask;
        private String id;
        /**
         * Plain ints default to 0 when the key is absent, so 0 cannot be told apart from a missing
         * value.
         */
        private int status;
        private int sort;

        public String getAsk() {
            return ask;
        }

        public String getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getTagId() {
            return tagId;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }
    }
}
