/*
 * Holds no data; the class only supplies a distinct Serializable type with its own serialization
 * id.
 */
package com.lanvovo.dashi.pay.internal.ingot.model;

import java.io.Serializable;

/**
 * 剑灵头部充值
 */
public class IngotRechargeHeadModel implements Serializable {

    private static final long serialVersionUID = -4178819877813007835L;
}
