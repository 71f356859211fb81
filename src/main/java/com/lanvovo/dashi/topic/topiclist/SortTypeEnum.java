/*
 * Two sort orders for the topic list, each carrying a lowercase code; TopicFragment also uses
 * these codes as child fragment tags.
 */
package com.lanvovo.dashi.topic.topiclist;

public enum SortTypeEnum {
    NEW("new"), HOT("hot");

    private String mCode;

    SortTypeEnum(String sortType) {
        this.mCode = sortType;
    }

    public String getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "TopicSortType{" +
                "mCode='" + mCode + '\'' +
                '}';
    }
}
