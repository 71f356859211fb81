package com.lanvovo.dashi.association.chat.room.model.bean;

import com.lanvovo.dashi.livestream.model.GroupUser;

/**
 * Description: 群成员选择状态
 */

public class GroupUserSelection {

    private GroupUser groupUser;
    private boolean selected;

    public GroupUserSelection setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public GroupUserSelection setGroupUser(GroupUser groupUser) {
        this.groupUser = groupUser;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public GroupUser getGroupUser() {
        return groupUser;
    }
}
