package com.lanvovo.dashi.websocket.model;

import java.io.Serializable;

/**
 * The status of a consulting room as the server answers it (the room view model's status request).
 */
public class ConsultRoomStatusModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
