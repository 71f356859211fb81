package com.lanvovo.dashi.association.chat.room.model.bean;

import com.lanvovo.dashi.livestream.model.GroupUser;

/**
 * Description: 群成员选择状态
 */

public class GroupUserSelection {

    private GroupUser groupUser;
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setGroupUser(GroupUser groupUser) {
        this.groupUser = groupUser;
    }

    public boolean isSelected() {
        return selected;
    }

    public GroupUser getGroupUser() {
        return groupUser;
    }
}
