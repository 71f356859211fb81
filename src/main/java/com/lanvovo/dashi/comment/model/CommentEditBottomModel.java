/*
 * Serializable holder of the state the bottom reply dialog reads: like and collect flags, like and
 * comment counts, target and comment ids, whether the current input is a reply, and the user being
 * replied to. Every member is a plain field with a getter and setter, and no setter adjusts any
 * other field. Toggling the like flag therefore leaves likeCount unchanged unless the caller also
 * updates it.
 */
package com.lanvovo.dashi.comment.model;

import java.io.Serializable;

/**
 * 底部回复 dialog
 */
public class CommentEditBottomModel implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = 7136099657364501863L;

	/**
	 * 是否点赞
	 */
	private boolean isLiked;

	/**
	 * 点赞数量
	 */
	private int likeCount;

	/**
	 * 评论数量
	 */
	private int commentCount;

	private boolean isCollect;

	private String targetId;

	/**
	 * 评论 id
	 */
	private String id;

	/**
	 * 是否是回复
	 */
	private boolean mCurrentReply;

	private String toUserId;


	public int getCommentCount() {
		return commentCount;
	}

	public String getId() {
		return id;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public String getTargetId() {
		return targetId;
	}

	/**
	 * 获取当前回复用户id
	 */
	public String getToUserId() {
		return toUserId;
	}

	public boolean isCollect() {
		return isCollect;
	}

	public boolean isCurrentReply() {
		return mCurrentReply;
	}

	public boolean isLiked() {
		return isLiked;
	}

	public void setCollect(boolean collect) {
		isCollect = collect;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	/**
	 * The accessor pair is isCurrentReply and setCurrentReply, while the field keeps its m prefix.
	 */
	public void setCurrentReply(boolean currentReply) {
		mCurrentReply = currentReply;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	/**
	 * Only the flag changes; a like toggle that should show a new count also needs setLikeCount.
	 */
	public void setLiked(boolean liked) {
		isLiked = liked;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

}
