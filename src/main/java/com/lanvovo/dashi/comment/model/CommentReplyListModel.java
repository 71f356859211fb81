/*
 * Serializable response for a single comment's reply page: the parent comment, one page of
 * replies, and paging info. None of the fields carries SerializedName, so the JSON keys must be
 * comment, list and pager.
 */
package com.lanvovo.dashi.comment.model;

import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * 回复列表
 */
public class CommentReplyListModel implements Serializable {

	private static final long serialVersionUID = -2601784308901422001L;

	/**
	 * 评论详情
	 */
	private CommentModel comment;

	/**
	 * 各自评论下的分页回复列表数据
	 */
	private List<CommentReplyModel> list;

	/**
	 * Describes the paging of list, not of the parent comment's nested reply info.
	 */
	private Pager pager;

	public CommentModel getComment() {
		return comment;
	}

	public List<CommentReplyModel> getList() {
		return list;
	}

	public Pager getPager() {
		return pager;
	}

	public void setComment(CommentModel comment) {
		this.comment = comment;
	}

	public void setList(List<CommentReplyModel> list) {
		this.list = list;
	}

	public void setPager(Pager pager) {
		this.pager = pager;
	}
}
