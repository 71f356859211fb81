/*
 * Chainable holder for one like entry: a name, a count and an end-of-list flag, where each setter
 * returns this so an entry can be built in one expression.
 */
package com.lanvovo.dashi.reward.model;

import java.io.Serializable;

/**
 * 赞背包送出的点赞数据model
 */
public class BackPackNumModel implements Serializable {

    private static final long serialVersionUID = 8838992771729054919L;

    /**
     * 礼品名称
     */
    private String name;

    /**
     * 当前礼品的送出点赞数量
     */
    private String number;

    /**
     * true : 最后一个数据
     */
    private boolean last;

    public String getName() {
        return name;
    }

    /**
     * The count is kept as text, so callers must parse it before doing any arithmetic with it.
     */
    public String getNumber() {
        return number;
    }

    public boolean isLast() {
        return last;
    }

    public BackPackNumModel setLast(boolean last) {
        this.last = last;
        return this;
    }

    public BackPackNumModel setName(String name) {
        this.name = name;
        return this;
    }

    public BackPackNumModel setNumber(String number) {
        this.number = number;
        return this;
    }
}
