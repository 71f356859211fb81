/*
 * Gson-mapped content of a comment's reply_list object: a partial list of replies plus the Pager
 * for fetching more. Each getter returns the stored reference, or null when its key was absent.
 */
package com.lanvovo.dashi.comment.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * 回复信息
 */
public class CommentReplyInfoModel implements Serializable {

	private static final long serialVersionUID = 719022432124117698L;

	/**
	 * 部分回复列表
	 */
	@SerializedName("list")
	private List<CommentReplyModel> list;

	/**
	 * 分页
	 */
	@SerializedName("pager")
	private Pager pager;

	/**
	 * May return null, and CommentModel.getReplyList passes that null on to its callers.
	 */
	public List<CommentReplyModel> getList() {
		return list;
	}

	public Pager getPager() {
		return pager;
	}

	public void setList(List<CommentReplyModel> list) {
		this.list = list;
	}

	public void setPager(Pager pager) {
		this.pager = pager;
	}

}
