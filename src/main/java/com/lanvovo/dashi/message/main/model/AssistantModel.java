/*
 * Empty serializable model with a fixed serialVersionUID and no fields.
 */
package com.lanvovo.dashi.message.main.model;

import java.io.Serializable;

public class AssistantModel implements Serializable {
    private static final long serialVersionUID = -2274753568852367521L;

}
