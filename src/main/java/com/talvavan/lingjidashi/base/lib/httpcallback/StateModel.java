package com.talvavan.lingjidashi.base.lib.httpcallback;

import java.io.Serializable;

/**
 * The data of a request that only answers whether it took effect.
 */
public class StateModel implements Serializable {

    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
