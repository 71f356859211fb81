/*
 * Marks a state in a comment list: STATUS_NONE for no content and STATUS_ERROR for a failure. The
 * factories build each state, and isError and isNone compare the stored type code.
 */
package com.lanvovo.dashi.comment.model;

import java.io.Serializable;

/**
 * 包含状态内容
 */
public class CommentStatusModel implements Serializable {

	private static final long serialVersionUID = -4839207647233840456L;

	public static final int STATUS_NONE = 1;

	public static final int STATUS_ERROR = 2;

	private int type;

	public static CommentStatusModel genErrorData() {
		return new CommentStatusModel(STATUS_ERROR);
	}

	public static CommentStatusModel genNoneData() {
		return new CommentStatusModel(STATUS_NONE);
	}

	/**
	 * Leaves type at 0, which matches neither constant, so isError and isNone both return false
	 * until setType is called.
	 */
	public CommentStatusModel() {
	}

	public CommentStatusModel(int type) {
		this.type = type;
	}


	public int getType() {
		return type;
	}

	public boolean isError() {
		return type == STATUS_ERROR;
	}

	public boolean isNone() {
		return type == STATUS_NONE;
	}

	public void setType(int type) {
		this.type = type;
	}

}
