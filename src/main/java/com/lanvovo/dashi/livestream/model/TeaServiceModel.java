/*
 * Groups a named set of IMServerCardModel cards; name and list map from JSON keys of the same
 * name, and when filled by Gson the list stays null, not empty, if the key is absent.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;
import java.util.List;

/**
 * 导师服务Model
 *
 */
public class TeaServiceModel implements Serializable {

    private static final long serialVersionUID = 3832255658578279838L;
    private String name;
    private List<IMServerCardModel> list;

    public List<IMServerCardModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<IMServerCardModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
