package com.lanvovo.dashi.ucenter.service.model;

import java.io.Serializable;

/**
 * The title row above a group of the master's service cards (recommended, new, hot).
 */
public class ServiceTitleModel implements Serializable {

    private final String name;

    public ServiceTitleModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
