/*
 * Gson-mapped teacher profile data for a personal service page. Each field carries a
 * @SerializedName with its JSON key, so camel-case Java fields read from snake-case keys, such as
 * predictExamples from predict_examples. Three nested serializable types describe the list entries
 * for experience, predicted examples and cooperation projects. Only tagIcon is marked @Expose,
 * which matters only when the Gson instance is built to require that annotation. Keys missing from
 * the JSON leave their fields null, and status stays 0.
 */
package com.lanvovo.dashi.ucenter.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 个人页 面服务 老师 请求数据
 */
public class TeacherSeniorityModel implements Serializable {


    private static final long serialVersionUID = 7451943056381567775L;
    @SerializedName("answers")
    private String answers;
    @SerializedName("experience")
    private List<ExperienceModel> experience;
    @SerializedName("id")
    private String id;
    /**
     * Gson decodes each element of the predict_examples array into the nested
     * PredictExamplesModel.
     */
    @SerializedName("predict_examples")
    private List<PredictExamplesModel> predictExamples;
    /**
     * Gson matches the JSON key by this exact string, spelling included. The Java field name can
     * change without affecting decoding, because the annotation value is what counts.
     */
    @SerializedName("service_coperation_project")
    private List<ServiceCoperationProjectModel> serviceCoperationProject;
    /**
     * This int defaults to 0 when the key is absent from the JSON, so a missing status cannot be
     * told apart from a status of 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("tag_icon")
    @Expose
    private String tagIcon;

    @SerializedName("teacher_uid")
    private String teacherUid;


    /**
     * Element type of the experience list, holding a title, text content and a list of image
     * strings.
     */
    public static class ExperienceModel implements Serializable {


        private static final long serialVersionUID = -8936221768482546989L;
        @SerializedName("content")
        private String content;
        @SerializedName("images")
        private List<String> images;
        @SerializedName("title")
        private String title;

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Element type of predict_examples; the duration is kept as the string received and is not
     * parsed into a number.
     */
    public static class PredictExamplesModel implements Serializable {


        private static final long serialVersionUID = -6622809824828266370L;
        @SerializedName("description")
        private String description;
        @SerializedName("name")
        private String name;
        @SerializedName("server_predict_duration")
        private String serverPredictDuration;

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getServerPredictDuration() {
            return serverPredictDuration;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setServerPredictDuration(String serverPredictDuration) {
            this.serverPredictDuration = serverPredictDuration;
        }
    }

    /**
     * Element type of service_coperation_project, holding a logo string and a name.
     */
    public static class ServiceCoperationProjectModel implements Serializable {


        private static final long serialVersionUID = -7461545145774210691L;
        @SerializedName("logo")
        private String logo;
        @SerializedName("name")
        private String name;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    public String getAnswers() {
        return answers;
    }

    public List<ExperienceModel> getExperience() {
        return experience;
    }

    public String getId() {
        return id;
    }

    public List<PredictExamplesModel> getPredictExamples() {
        return predictExamples;
    }

    public List<ServiceCoperationProjectModel> getServiceCoperationProject() {
        return serviceCoperationProject;
    }

    public int getStatus() {
        return status;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setExperience(List<ExperienceModel> experience) {
        this.experience = experience;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPredictExamples(List<PredictExamplesModel> predictExamples) {
        this.predictExamples = predictExamples;
    }

    public void setServiceCoperationProject(List<ServiceCoperationProjectModel> serviceCoperationProject) {
        this.serviceCoperationProject = serviceCoperationProject;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Unlike the other setters, this one returns the instance, so calls can be chained, e.g.
     * model.setTagIcon(icon).getTagIcon().
     */
    public TeacherSeniorityModel setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
        return this;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }
}
