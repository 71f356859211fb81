/*
 * Empty Serializable type with no fields; only its class tells receivers anything.
 */
package com.lanvovo.dashi.websocket.model;

import java.io.Serializable;

/**
 * 评价成功提示
 */
public class EvaluationSuccessTipModel implements Serializable {
    private static final long serialVersionUID = -5245461855131319609L;
}
