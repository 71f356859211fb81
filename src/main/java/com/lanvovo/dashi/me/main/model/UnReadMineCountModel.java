package com.lanvovo.dashi.me.main.model;

import java.io.Serializable;

/**
 * Unread count of one entry of the mine page, matched to a list entry by its id.
 */
public class UnReadMineCountModel implements Serializable {

    private static final long serialVersionUID = 5104417211760325716L;

    private int id;
    private int count;

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }
}
