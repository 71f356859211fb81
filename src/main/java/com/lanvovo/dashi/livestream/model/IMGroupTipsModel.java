/*
 * Empty serializable type for a group notice; it does not extend IIMBaseModel.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * IM 群通知信息
 */
public class IMGroupTipsModel implements Serializable {

    private static final long serialVersionUID = -3072663167849214898L;
}
