package com.lanvovo.dashi.topic.publish.model;

/**
 * 话题发布成功，邀请老师列表的标题。
 */

public class InviteLabelModel {
}
