/*
 * Adds no fields, so it is a distinct message type carrying only IIMBaseModel's fields.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

public class IMBaziAnimationModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 3924305516176403991L;
}
