/*
 * A response type that is itself a raw ArrayList and adds only a serialVersionUID, so element
 * types are unchecked.
 */
package com.lanvovo.dashi.websocket.model.response;

import java.util.ArrayList;

/**
 * <b>Description</b> :
 * <p>
 * 警告提示返回模型
 * <p>
 */

public class WarningMsgModel extends ArrayList {

    private static final long serialVersionUID = -1588135136538517209L;
}
