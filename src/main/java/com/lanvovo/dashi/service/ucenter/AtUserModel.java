package com.lanvovo.dashi.service.ucenter;

import java.io.Serializable;

/**
 * A user mentioned (@) in a topic post.
 */
public class AtUserModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
