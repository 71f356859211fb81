/*
 * Serializable data holder for the main screen, filled by Gson, with a nested community group.
 * Only is_first, community_group and im_group_id carry @SerializedName and @Expose; the other
 * fields match JSON keys by their field name. A Gson built to exclude fields without @Expose would
 * fill only the annotated fields.
 */
package com.lanvovo.dashi.relax.main.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelaxMainModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances that were already serialized readable after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = -5859115397648183810L;
    private String nickname;
    private String title;
    private String video;
    private String description;
    /**
     * JSON key is_first maps here; its accessors are isFirst() and setFirst().
     */
    @SerializedName("is_first")
    @Expose
    private boolean isFirst;
    @SerializedName("community_group")
    @Expose
    private CommunityGroupModel communityGroup;

    /**
     * Null when the response has no community_group object.
     */
    public CommunityGroupModel getCommunityGroup() {
        return communityGroup;
    }

    public void setCommunityGroup(CommunityGroupModel communityGroup) {
        this.communityGroup = communityGroup;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * A primitive boolean, so it is false when is_first is missing.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Must itself be Serializable, since serializing the outer model also writes this field.
     */
    public static class CommunityGroupModel implements Serializable {
        private static final long serialVersionUID = -90012792L;
        private String id;
        private String icon;
        private String title;
        private String introduction;
        /**
         * Has no annotation, so it is read from the key "popup" and is false when that key is
         * absent.
         */
        private boolean popup;
        /**
         * JSON key im_group_id maps here.
         */
        @SerializedName("im_group_id")
        @Expose
        private String imGroupId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public boolean isPopup() {
            return popup;
        }

        public void setPopup(boolean popup) {
            this.popup = popup;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }
    }
}
