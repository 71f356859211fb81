/*
 * Pairs a GroupUser with a show flag. Both setters return this for chaining, and since there is no
 * constructor, the flag starts false and the user starts null.
 */
package com.lanvovo.dashi.association.chat.room.model.bean;

import com.lanvovo.dashi.livestream.model.GroupUser;

public class GroupMemberItem {

    private boolean show;
    private GroupUser user;

    public GroupMemberItem setShow(boolean show) {
        this.show = show;
        return this;
    }

    public GroupMemberItem setUser(GroupUser user) {
        this.user = user;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public GroupUser getUser() {
        return user;
    }
}
