/*
 * Pairs one fan group with its member list for the right panel's header. Its fields carry no JSON
 * key annotations and are set through the constructor or the chaining setters.
 */
package com.lanvovo.dashi.association_enter.model;

import java.io.Serializable;

/**
 * 粉丝团右侧
 */
public class FansGroupRightHeaderModel implements Serializable {
    private static final long serialVersionUID = -6414873200643354946L;
    private FansGroupItemModel group;
    private FansGroupUserListModel users;

    public FansGroupRightHeaderModel(FansGroupItemModel group, FansGroupUserListModel users) {
        this.group = group;
        this.users = users;
    }

    public FansGroupItemModel getGroup() {
        return group;
    }

    public FansGroupUserListModel getUsers() {
        return users;
    }

    /**
     * Returns this so that both setters can be chained.
     */
    public FansGroupRightHeaderModel setGroup(FansGroupItemModel group) {
        this.group = group;
        return this;
    }

    public FansGroupRightHeaderModel setUsers(FansGroupUserListModel users) {
        this.users = users;
        return this;
    }
}
