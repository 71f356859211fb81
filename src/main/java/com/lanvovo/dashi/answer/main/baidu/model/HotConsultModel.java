/*
 * Serializable holder for a list of HomeRecommModel items, set through the constructor or the
 * setter and read back through getLists.
 */
package com.lanvovo.dashi.answer.main.baidu.model;

import com.lanvovo.dashi.service.home.HomeRecommModel;

import java.io.Serializable;
import java.util.List;

public class HotConsultModel implements Serializable {
    private static final long serialVersionUID = -3342731742463512405L;
    private List<HomeRecommModel> lists;

    public HotConsultModel(List<HomeRecommModel> lists) {
        this.lists = lists;
    }

    public List<HomeRecommModel> getLists() {
        return lists;
    }

    public void setLists(List<HomeRecommModel> lists) {
        this.lists = lists;
    }
}
