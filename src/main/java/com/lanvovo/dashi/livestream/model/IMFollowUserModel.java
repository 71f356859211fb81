/*
 * Declares no fields or methods beyond what it inherits from IIMBaseModel.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * 关注大师消息体
 */
public class IMFollowUserModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -5762458290456553305L;


}
