/*
 * Serializable type with no fields, only a serialization version id.
 */
package com.lanvovo.dashi.live.room.model;

import java.io.Serializable;

public class AssessListModel implements Serializable {

    private static final long serialVersionUID = 8821977312086779826L;
}
