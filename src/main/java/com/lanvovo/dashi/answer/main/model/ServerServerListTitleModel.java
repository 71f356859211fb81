/*
 * Carries a list of category items. It can be built empty and filled later with setCates, or built
 * with the list directly. Either way it stores the reference as given.
 */
package com.lanvovo.dashi.answer.main.model;

import java.io.Serializable;
import java.util.List;

public class ServerServerListTitleModel implements Serializable{

    private static final long serialVersionUID = 132281609473212207L;

    private List<ServerCategoryModel.ItemModel> cates;

    public ServerServerListTitleModel() {
    }

    public List<ServerCategoryModel.ItemModel> getCates() { return cates; }

    public void setCates(List<ServerCategoryModel.ItemModel> cates) { this.cates = cates; }

    public ServerServerListTitleModel(List<ServerCategoryModel.ItemModel> cates){
        this.cates = cates;
    }
}
