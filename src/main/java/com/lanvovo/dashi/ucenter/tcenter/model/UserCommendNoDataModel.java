/*
 * An empty Serializable type holding only its serialization version ID.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import java.io.Serializable;

public class UserCommendNoDataModel implements Serializable {

    private static final long serialVersionUID = 7630705626513289635L;

}
