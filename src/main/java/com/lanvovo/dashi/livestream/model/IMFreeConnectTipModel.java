/*
 * Holds one name, set through the constructor or the chainable setter that returns this; with no
 * Gson annotations, a Gson set to exclude unexposed fields skips it.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

public class IMFreeConnectTipModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 2657487012015132064L;

    /**
     * 大师昵称
     */
    private String name;

    public IMFreeConnectTipModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public IMFreeConnectTipModel setName(String name) {
        this.name = name;
        return this;
    }
}
