/*
 * Wraps a list of category items, the same element type as ServerCategoryModel's service tips, in
 * one serializable object. The constructor and setter store the list reference exactly as given.
 */
package com.lanvovo.dashi.answer.main.model;

import java.io.Serializable;
import java.util.List;

public class ServerPromiseModel implements Serializable {

    private static final long serialVersionUID = -5197898638366383498L;

    private List<ServerCategoryModel.ItemModel> serviceTips;

    public ServerPromiseModel(List<ServerCategoryModel.ItemModel> serviceTips) {
        this.serviceTips = serviceTips;
    }

    public List<ServerCategoryModel.ItemModel> getServiceTips() {
        return serviceTips;
    }

    public void setServiceTips(List<ServerCategoryModel.ItemModel> serviceTips) {
        this.serviceTips = serviceTips;
    }
}
