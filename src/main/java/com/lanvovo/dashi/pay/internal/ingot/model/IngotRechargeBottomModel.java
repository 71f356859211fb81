/*
 * Declares no fields or methods; instances carry no data and differ only by their type.
 */
package com.lanvovo.dashi.pay.internal.ingot.model;

import java.io.Serializable;

/**
 * 剑灵底部充值
 */
public class IngotRechargeBottomModel implements Serializable {

    private static final long serialVersionUID = 2367405069238265638L;

}
