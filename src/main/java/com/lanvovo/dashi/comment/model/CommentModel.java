/*
 * Gson-mapped model of one comment: author, content, two timestamps, hot and top markers as 0/1
 * ints, like and reply counts, nested reply info, and per-viewer flags. Fields without
 * SerializedName are read from JSON keys equal to their field names, such as content, time and
 * user. For createTime and likeCount, the alternate names let the value arrive under either of two
 * keys. getReplyList unwraps the nested reply info and substitutes an empty list when that info is
 * absent.
 */
package com.lanvovo.dashi.comment.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class CommentModel implements Serializable {

	/**
	 * Changing this value makes previously serialized comments fail to deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = -967108961668609505L;

	/**
	 * 所属的文章id
	 */
	private String articleId;

	/**
	 * 内容
	 */
	private String content;

	/**
	 * 时间
	 */
	private long time;

	/**
	 * 评论用户信息
	 */
	private User user;

	/**
	 * id
	 */
	private String id;

	/**
	 * id
	 */
	private String targetId;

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
	 * 是否是热门 0 不是 1 是
	 */
	@SerializedName("is_hot")
	private int hoted;

	/**
	 * 是否置顶 0 不是 1 是
	 */
	@SerializedName("is_top")
	private int toped;

	/**
	 * 创建时间
	 */
	@SerializedName(value = "create_time", alternate = "created_at")
	private long createTime;

	/**
	 * 被回复点赞数量
	 */
	@SerializedName(value = "like", alternate = "like_num")
	private int likeCount;

	/**
	 * 评论信息回复数量
	 */
	@SerializedName("reply_num")
	private int replyCount;

	/**
	 * Gson expects an object under reply_list, holding a list and a pager, not a bare array.
	 */
	@SerializedName(value = "reply_list")
	private CommentReplyInfoModel reply;

	/**
	 * 是否是自己发表的评出
	 */
	@SerializedName(value = "is_mine_publish")
	private boolean minePublish;

	/**
	 * 是否被点赞了
	 */
	@SerializedName(value = "is_like")
	private boolean isLiked;

	/** Whether the commenter is an SVIP member. */
	@SerializedName(value = "is_svip")
	private boolean sVip;

	public String getArticleId() {
		return articleId;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Filled from either create_time or created_at, and kept separately from the time field.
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

	/**
	 * Returns the raw int despite the is prefix, so callers compare it with 1 instead of testing
	 * it as a boolean.
	 */
	public int isHoted() {
		return hoted;
	}

	public String getId() {
		return id;
	}

	/**
	 * Read from either the like or the like_num key.
	 */
	public int getLikeCount() {
		return likeCount;
	}

	public CommentReplyInfoModel getReply() {
		return reply;
	}

	/**
	 * Comes from reply_num and is independent of getReplyList().size(), which can hold only part
	 * of the replies.
	 */
	public int getReplyCount() {
		return replyCount;
	}

	/**
	 * Returns a new empty list on each call when reply is null, so items added to that list are
	 * not kept. When reply exists but its list is absent, the null from reply.getList() is passed
	 * through.
	 */
	public List<CommentReplyModel> getReplyList() {
		if (reply == null) {
			return new ArrayList<>();
		}
		return reply.getList();
	}

	public String getTargetId() {
		return targetId;
	}

	/**
	 * Read from the time key, separate from createTime.
	 */
	public long getTime() {
		return time;
	}

	/**
	 * Same 0/1 int convention as isHoted.
	 */
	public int isToped() {
		return toped;
	}

	public User getUser() {
		return user;
	}

	public boolean isLiked() {
		return isLiked;
	}

	/**
	 * No setter exists for this flag; its value comes only from the is_svip key.
	 */
	public boolean isSVip() {
		return sVip;
	}

	public boolean isMinePublish() {
		return minePublish;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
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

	public void setHoted(int hoted) {
		this.hoted = hoted;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Independent of setLiked; changing the like state and the count takes both calls.
	 */
	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public void setLiked(boolean liked) {
		isLiked = liked;
	}

	public void setMinePublish(boolean minePublish) {
		this.minePublish = minePublish;
	}

	public void setReply(CommentReplyInfoModel reply) {
		this.reply = reply;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setToped(int toped) {
		this.toped = toped;
	}

	public void setUser(User user) {
		this.user = user;
	}


}
