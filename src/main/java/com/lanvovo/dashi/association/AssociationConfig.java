/*
 * Shared constants: a 60,000 ms (60 * 1000, one minute) timeout and three string keys grouped
 * under Extras.
 */
package com.lanvovo.dashi.association;

public interface AssociationConfig {

    long TIMEOUT_MILLIS = 60 * 1000;

    interface Extras {
        String SELECT_REPORT_TAG = "SELECT_REPORT_TAG";
        String GROUP_IM_ID = "GROUP_IM_ID";
        String ROOM_ID = "ROOM_ID";
    }
}
