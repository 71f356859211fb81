/*
 * Serializable wrapper that holds a single DispatchModel.DataModel under the property name list,
 * with a plain getter and setter.
 */
package com.lanvovo.dashi.home.like.model;

import com.lanvovo.dashi.home.dialog.model.DispatchModel;

import java.io.Serializable;

public class LikeModel implements Serializable {

    private static final long serialVersionUID = 2674268081988378849L;

    private DispatchModel.DataModel list;

    public DispatchModel.DataModel getList() {
        return list;
    }

    public void setList(DispatchModel.DataModel list) {
        this.list = list;
    }
}
