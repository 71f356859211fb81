/*
 * Serializable container pairing a name with a list of IMServerCardModel entries. It has only the
 * default constructor, so both fields stay null until their setters are called.
 */
package com.lanvovo.dashi.ucenter.service.model;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;

import java.io.Serializable;
import java.util.List;

public class TeaServiceModel implements Serializable {

    private static final long serialVersionUID = 3832255658578279838L;
    private List<IMServerCardModel> list;
    private String name;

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
