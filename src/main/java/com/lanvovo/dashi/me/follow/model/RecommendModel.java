/*
 * Serializable type with no fields beyond its serialization version id.
 */
package com.lanvovo.dashi.me.follow.model;

import java.io.Serializable;

/**
 * desc : 关注推荐
 */
public class RecommendModel implements Serializable {
    private static final long serialVersionUID = 6490336307950993980L;
}
