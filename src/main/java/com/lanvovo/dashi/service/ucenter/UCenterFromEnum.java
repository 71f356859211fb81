/*
 * Enum with a single constant, LIVE, and no fields or methods.
 */
package com.lanvovo.dashi.service.ucenter;

public enum UCenterFromEnum {

    LIVE;
}
