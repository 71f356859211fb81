/*
 * Empty Serializable type with no fields; its class is the whole signal.
 */
package com.lanvovo.dashi.websocket.model;

import java.io.Serializable;

/**
 * 支付失败提示
 */
public class PayServerFailTipModel implements Serializable {
    private static final long serialVersionUID = 2645966960559727067L;
}
