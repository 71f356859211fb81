/*
 * Serializable topic detail record filled by Gson. SerializedName maps the JSON keys create_time,
 * follow, viewpoint, disable_description, is_follow and is_mine_publish onto differently named
 * fields, and the other fields bind by their own names. Apart from plain getters and setters it
 * has no logic, so values are stored exactly as parsed or set.
 */
package com.lanvovo.dashi.topic.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;

import java.io.Serializable;
import java.util.List;

public class TopicDetailModel implements Serializable {

    /**
     * Fixed so Java serialization stays compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 6758693841722380213L;
    private List<String> tags;


    private User user;
    @SerializedName("create_time")
    private int createTime;
    private String id;
    private String title;

    private String description;
    private List<Images> images;
    private int status;

    @SerializedName("follow")
    private int followCount;

    @SerializedName("viewpoint")
    private int answerCount;

    @SerializedName("disable_description")
    private String disableDescription;

    @SerializedName("is_follow")
    private boolean isFollow;

    @SerializedName("is_mine_publish")
    private boolean mePublish;

    /**
     * Holds local state defaulting to false. Gson builds the object through the implicit no-arg
     * constructor, so this initializer runs before parsing.
     */
    private boolean expand = false;

    public int getAnswerCount() {
        return answerCount;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDisableDescription() {
        return disableDescription;
    }

    public int getFollowCount() {
        return followCount;
    }

    public String getId() {
        return id;
    }

    public List<Images> getImages() {
        return images;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isMePublish() {
        return mePublish;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisableDescription(String disableDescription) {
        this.disableDescription = disableDescription;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * The parameter is named follow but writes the isFollow field, which is read from is_follow.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public void setMePublish(boolean mePublish) {
        this.mePublish = mePublish;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
