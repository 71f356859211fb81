/*
 * Empty Serializable type without fields; only its class is meaningful.
 */
package com.lanvovo.dashi.websocket.model;

import java.io.Serializable;

/**
 * 支付成功提示
 */
public class PayServerSuccessTipModel implements Serializable {
    private static final long serialVersionUID = 1011047073565745285L;
}
