package com.lanvovo.dashi.ucenter.tcenter.model;

import java.io.Serializable;

/**
 * The state row of a ucenter list ({@link com.lanvovo.dashi.ucenter.tcenter.item.StatusItem}):
 * 1 loading, 2 error, anything else empty. The pages set it as status, state or type.
 */
public class StatusModel implements Serializable {

    private int status;

    public StatusModel() {
    }

    public StatusModel(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setState(int state) {
        this.status = state;
    }

    public void setType(int type) {
        this.status = type;
    }
}
