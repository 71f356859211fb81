/*
 * Holds an error body parsed as a plain JSON array, with each element kept as an untyped Object.
 */
package com.lanvovo.dashi.websocket.model.response;

import java.util.ArrayList;

/**
 * 错误消息体
 */
public class ErrorMsgModel extends ArrayList<Object> {

    private static final long serialVersionUID = -3123879094728457252L;


}
