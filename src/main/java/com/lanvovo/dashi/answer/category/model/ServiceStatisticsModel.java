/*
 * Holds the description of one service, with named fields for its name, intro, detail and
 * background image and a nested StatisticsBean of three counts, all filled by Gson through
 * field-name matching.
 */
package com.lanvovo.dashi.answer.category.model;

import java.io.Serializable;

public class ServiceStatisticsModel implements Serializable {
    private static final long serialVersionUID = -912968046446655360L;

    /**
     * The field name, and so the JSON key Gson reads, is spelled backgroud_image; renaming it to
     * another spelling would stop the value from being read.
     */
    private String backgroud_image;
    private String detail;
    /**
     * id is an int, and a missing key leaves it at 0.
     */
    private int id;
    private String intro;
    private String name;
    private StatisticsBean statistics;

    public String getBackgroud_image() {
        return backgroud_image;
    }

    public String getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public void setBackgroud_image(String backgroud_image) {
        this.backgroud_image = backgroud_image;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatistics(StatisticsBean statistics) {
        this.statistics = statistics;
    }

    /**
     * Three int counts, each 0 when its key is absent. Like TeacherBean, it declares no
     * serialVersionUID, so any field change alters the derived one.
     */
    public static class StatisticsBean implements Serializable {
        private int ask_user;
        private int teacher_num;
        private int voc_user;

        public int getAsk_user() {
            return ask_user;
        }

        public int getTeacher_num() {
            return teacher_num;
        }

        public int getVoc_user() {
            return voc_user;
        }

        public void setAsk_user(int ask_user) {
            this.ask_user = ask_user;
        }

        public void setTeacher_num(int teacher_num) {
            this.teacher_num = teacher_num;
        }

        public void setVoc_user(int voc_user) {
            this.voc_user = voc_user;
        }
    }
}
