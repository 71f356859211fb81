/*
 * Serializable class with no fields; an instance holds no data beyond its type.
 */
package com.lanvovo.dashi.answer.main.model;

import java.io.Serializable;

public class ServerTitleModel implements Serializable {

    private static final long serialVersionUID = -8780130513522888083L;
}
