package com.lanvovo.dashi.home.recomm.model;

import java.util.List;

/**
 * One feed row holding the whole recommended live list.
 */
public class LiveHolderModel {
    private final List<?> list;

    public LiveHolderModel(List<?> list) {
        this.list = list;
    }

    public List<?> getList() {
        return list;
    }
}
