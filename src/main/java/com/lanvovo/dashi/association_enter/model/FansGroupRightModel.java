/*
 * Holds the fan group right-panel response as Gson reads it: the group, its member list, a gift, a
 * protocol action, a title and type string, and a list of introduction entries. Each
 * IntroductionModel is the item type that FansGroupIntroAdapter binds, supplying an icon, title
 * and description per row. Missing keys leave these fields null.
 */
package com.lanvovo.dashi.association_enter.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝团
 */
public class FansGroupRightModel implements Serializable {
    private static final long serialVersionUID = -5240537517730139692L;

    /**
     * Reuses the live stream reward model, so its JSON shape follows that class.
     */
    @SerializedName("gift")
    private IMUserRewardCoinModel gift;
    @SerializedName("group")
    private FansGroupItemModel group;
    @SerializedName("protocol")
    private ActionModel protocol;
    @SerializedName("title")
    private String title;
    /**
     * Kept as a free-form string; this class checks no allowed values.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("users")
    private FansGroupUserListModel users;
    /**
     * Null rather than empty when the introduction key is absent; Gson fills the list in the JSON
     * array's order.
     */
    @SerializedName("introduction")
    private List<IntroductionModel> introduction;

    public IMUserRewardCoinModel getGift() {
        return gift;
    }

    public FansGroupItemModel getGroup() {
        return group;
    }

    public List<IntroductionModel> getIntroduction() {
        return introduction;
    }

    public ActionModel getProtocol() {
        return protocol;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public FansGroupUserListModel getUsers() {
        return users;
    }

    public void setGift(IMUserRewardCoinModel gift) {
        this.gift = gift;
    }

    public void setGroup(FansGroupItemModel group) {
        this.group = group;
    }

    public void setIntroduction(List<IntroductionModel> introduction) {
        this.introduction = introduction;
    }

    public void setProtocol(ActionModel protocol) {
        this.protocol = protocol;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsers(FansGroupUserListModel users) {
        this.users = users;
    }

    /**
     * 介绍项
     */
    public static class IntroductionModel implements Serializable {
        /**
         * Has its own version id, since a nested Serializable class is versioned separately from
         * its outer class.
         */
        private static final long serialVersionUID = -3396522601737217383L;
        @SerializedName("description")
        private String description;
        @SerializedName("icon")
        private String icon;
        @SerializedName("title")
        private String title;

        public String getDescription() {
            return description;
        }

        /**
         * FansGroupIntroAdapter hands this value to the image loader together with the row's image
         * view.
         */
        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
