/*
 * Carries no data; its class alone marks the empty live-stream case and stays serializable.
 */
package com.lanvovo.dashi.home.dashi.home.model;

import java.io.Serializable;

/**
 * Desc: 首页空正在直播实体类
 */
public class DaShiEmptyLiveModel implements Serializable {

    private static final long serialVersionUID = 5961916163748047422L;

    public DaShiEmptyLiveModel() {

    }


}
