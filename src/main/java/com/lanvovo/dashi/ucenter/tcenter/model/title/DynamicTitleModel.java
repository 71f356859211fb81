/*
 * Serializable holder for the total number of likes received, set once by the constructor and only
 * read afterwards through getAcquireLike.
 */
package com.lanvovo.dashi.ucenter.tcenter.model.title;

import java.io.Serializable;

public class DynamicTitleModel implements Serializable {
    private static final long serialVersionUID = 1543167003650342915L;

    /**
     * 累计获得点赞
     */
    private int acquireLike;

    public DynamicTitleModel(int acquireLike) {
        this.acquireLike = acquireLike;
    }

    public int getAcquireLike() {
        return acquireLike;
    }
}
