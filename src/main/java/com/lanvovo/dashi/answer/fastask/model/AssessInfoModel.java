/*
 * Holds an assessment payload: closing text, greetings, a tag list, an example with a title and
 * text, and a sales entry that carries an avatar. Fields marked @Expose are the ones Gson reads
 * and writes when it is set to skip fields without that annotation. Getters return the stored
 * references as they are, so a field left null by parsing reaches callers as null.
 */
package com.lanvovo.dashi.answer.fastask.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class AssessInfoModel implements Serializable {

    /**
     * Fixed so that Java serialization of this class and its nested beans stays compatible;
     * changing it makes instances written earlier fail to read back.
     */
    private static final long serialVersionUID = -3428379534361343401L;

    @Expose
    private String end;

    @Expose
    private ExamplesBean examples;

    @Expose
    private String greetings;

    @Expose
    private SalesBean sales;

    @Expose
    private List<String> tags;

    public String getEnd() {
        return end;
    }

    public ExamplesBean getExamples() {
        return examples;
    }

    public String getGreetings() {
        return greetings;
    }

    public SalesBean getSales() {
        return sales;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setExamples(ExamplesBean examples) {
        this.examples = examples;
    }

    /**
     * Unlike the other setters this one returns this, so setting the greeting can be chained onto
     * construction.
     */
    public AssessInfoModel setGreetings(String greetings) {
        this.greetings = greetings;
        return this;
    }

    public void setSales(SalesBean sales) {
        this.sales = sales;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public static class SalesBean implements Serializable {

        private static final long serialVersionUID = 7396524925344865459L;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public static class ExamplesBean implements Serializable {

        private static final long serialVersionUID = -6603591587805506916L;

        @Expose
        private String text;

        @Expose
        private String title;

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
