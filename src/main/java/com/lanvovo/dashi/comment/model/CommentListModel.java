/*
 * Serializable page of comments: a separate hot list, the paged list, and the Pager for the page.
 * No field is initialized, so each getter returns null until it is set or filled from data.
 */
package com.lanvovo.dashi.comment.model;

import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * 带分页的评论列表
 */
public class CommentListModel implements Serializable {

	private static final long serialVersionUID = 4408644528174562575L;

	/**
	 * Kept apart from the paged list; nothing here merges the two or removes duplicates between
	 * them.
	 */
	private List<CommentModel> hot;

	/**
	 * 分页数据
	 */
	private List<CommentModel> list;

	/**
	 * 分页信息
	 */
	private Pager pager;

	public List<CommentModel> getHot() {
		return hot;
	}

	public List<CommentModel> getList() {
		return list;
	}

	public Pager getPager() {
		return pager;
	}

	public void setHot(List<CommentModel> hot) {
		this.hot = hot;
	}

	public void setList(List<CommentModel> list) {
		this.list = list;
	}

	public void setPager(Pager pager) {
		this.pager = pager;
	}
}
