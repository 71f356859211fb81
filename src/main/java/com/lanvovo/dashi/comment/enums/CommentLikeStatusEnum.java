/*
 * Defines a two-state like status stored as integer codes (LIKE 1, CANCEL_LIKE 2). The two mapping
 * overloads turn a stored int code or a boolean selection back into a constant, and toString
 * returns the bare code.
 */
package com.lanvovo.dashi.comment.enums;

public enum CommentLikeStatusEnum {
	/**
	 * 喜欢
	 */
	LIKE(1),

	/**
	 * 取消喜欢
	 */
	CANCEL_LIKE(2);

	private int mCode;

	CommentLikeStatusEnum(int code) {
		mCode = code;
	}

	public int getCode() {
		return mCode;
	}

	@Override
	public String toString() {
		// Returns the numeric code, so string concatenation or String.valueOf yields "1" or "2",
		// not the constant name.
		return String.valueOf(mCode);
	}

	public static boolean isLike(CommentLikeStatusEnum likeStatusEnum) {
		return likeStatusEnum == LIKE;
	}

	/**
	 * code映射到所对应的枚举值
	 */
	public static CommentLikeStatusEnum mapping(int code) {
		if (LIKE.getCode() == code) {
			return LIKE;
		}
		if (CANCEL_LIKE.getCode() == code) {
			return CANCEL_LIKE;
		}
		// Any code other than 1 or 2, such as 0 or 3, also ends here as CANCEL_LIKE, so this
		// method never returns null.
		return CANCEL_LIKE;
	}

	/**
	 * 根据当前选择对应枚举
	 */
	public static CommentLikeStatusEnum mapping(boolean selected) {
		if (selected) {
			return LIKE;
		} else {
			return CANCEL_LIKE;
		}
	}

}
