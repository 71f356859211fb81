/*
 * Enumerates two follow-list kinds, each carrying a fixed int code read through getType; toString
 * prints that code.
 */
package com.lanvovo.dashi.me.follow.model;

public enum FriendTypeEnum {
    LIKE(0),//关注的人
    FANS(1);//我的粉丝
    private int mType;

    FriendTypeEnum(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "TopicSortType{" +
                "mType='" + mType + '\'' +
                '}';
    }
}
