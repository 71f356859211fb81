/*
 * Message type that adds no fields; only its class tells it apart.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

public class IMTeacherSitModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = -5639571471295960663L;
}
