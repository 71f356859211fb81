/*
 * Gson-mapped single reply under a comment: its own id and parent comment id, an optional reply_id
 * for the reply it answers, plus content, author, creation time, like count, a type code and
 * per-viewer flags. Every field names its JSON key explicitly, and createTime also accepts
 * created_at. The accessors only store and return values and derive nothing.
 */
package com.lanvovo.dashi.comment.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

/**
 * 评论回复
 */
public class CommentReplyModel implements Serializable {

	/**
	 * Changing this value makes previously serialized replies fail to deserialize into this class.
	 */
	private static final long serialVersionUID = -4455534110419666773L;

	/**
	 * 评论回复的 id
	 */
	@SerializedName("id")
	private String id;

	/**
	 * 评论 id
	 */
	@SerializedName("comment_id")
	private String commentId;

	/**
	 * 全局模块标识
	 */
	@SerializedName("global_type")
	private String globalType;

	/**
	 * 模块下功能标识
	 */
	@SerializedName("func_type")
	private String funcType;

	/**
	 * 内容
	 */
	@SerializedName("content")
	private String content;

	/**
	 * 创建时间
	 */
	@SerializedName(value = "create_time", alternate = "created_at")
	private long createTime;

	/**
	 * 回复人信息
	 */
	@SerializedName("user")
	private User user;

	/**
	 * 被回复点赞数量
	 */
	@SerializedName("like_num")
	private int likeCount;

	/**
	 * 被回复人的id
	 * 	回复评论时为空，回复回复时为回复人
	 */
	@SerializedName("reply_id")
	private String replyId;

	/**
	 * 该回复的类型
	 */
	@SerializedName("reply_type")
	private int replyType;


	/**
	 * 是否是自己发表的评出
	 */
	@SerializedName("is_mine_publish")
	private boolean minePublish;

	/**
	 * 是否被点赞了
	 */
	@SerializedName("is_like")
	private boolean isLiked;

	/**
	 * Parent comment id from comment_id; pair it with getId to address one reply.
	 */
	public String getCommentId() {
		return commentId;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Filled from either create_time or created_at.
	 */
	public long getCreateTime() {
		return createTime;
	}

	public String getFuncType() {
		return funcType;
	}

	public String getGlobalType() {
		return globalType;
	}

	public String getId() {
		return id;
	}

	/**
	 * Reads only like_num, unlike CommentModel, which also accepts like.
	 */
	public int getLikeCount() {
		return likeCount;
	}

	/**
	 * Returns null when reply_id is absent from the JSON, so test for both null and empty before
	 * treating this as a reply to another reply.
	 */
	public String getReplyId() {
		return replyId;
	}

	/**
	 * Raw int from reply_type; no constants in this class name its values.
	 */
	public int getReplyType() {
		return replyType;
	}

	public User getUser() {
		return user;
	}

	public boolean isLiked() {
		return isLiked;
	}

	public boolean isMinePublish() {
		return minePublish;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setFuncType(String funcType) {
		this.funcType = funcType;
	}

	public void setGlobalType(String globalType) {
		this.globalType = globalType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	/**
	 * Does not change likeCount; update both when toggling a like.
	 */
	public void setLiked(boolean liked) {
		isLiked = liked;
	}

	public void setMinePublish(boolean minePublish) {
		this.minePublish = minePublish;
	}

	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}

	public void setReplyType(int replyType) {
		this.replyType = replyType;
	}

	public void setUser(User user) {
		this.user = user;
	}


}
