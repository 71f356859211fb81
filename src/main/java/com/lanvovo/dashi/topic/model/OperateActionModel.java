/*
 * Serializable pair of two int values, res and name, with setters that return this so calls can be
 * chained. The constructor takes res first, then name.
 */
package com.lanvovo.dashi.topic.model;

import java.io.Serializable;

public class OperateActionModel implements Serializable {

    private static final long serialVersionUID = 5433217649079531386L;
    private int name;
    private int res;

    public OperateActionModel(int res, int name) {
        this.res = res;
        this.name = name;
    }

    public int getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public OperateActionModel setName(int name) {
        this.name = name;
        return this;
    }

    public OperateActionModel setRes(int res) {
        this.res = res;
        return this;
    }
}
