/*
 * Declares no fields or methods beyond a serialVersionUID and what it inherits.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * 直播课程提醒消息
 */
public class IMCourseRemindModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -5438995418464264077L;
}
