/*
 * Empty Serializable body with no fields; Gson writes an instance as an empty JSON object.
 */
package com.lanvovo.dashi.websocket.model.request;

import java.io.Serializable;

/**
 * 空请求模型
 */
public class NoneRequestModel implements Serializable {
    private static final long serialVersionUID = 4340573076257033753L;
}
