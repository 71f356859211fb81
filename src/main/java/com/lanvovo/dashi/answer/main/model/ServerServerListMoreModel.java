/*
 * Serializable class with no fields; an instance carries no data beyond its type.
 */
package com.lanvovo.dashi.answer.main.model;

import java.io.Serializable;

public class ServerServerListMoreModel implements Serializable {

    private static final long serialVersionUID = 132281609473212207L;
}
