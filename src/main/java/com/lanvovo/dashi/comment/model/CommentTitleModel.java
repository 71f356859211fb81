/*
 * Heading text for comment list sections. Each of the three factories builds a model through the
 * private constructor, then fills the title from a different string resource, passing the count to
 * it as text. The public String constructor and setTitle set the text directly.
 */
package com.lanvovo.dashi.comment.model;

import android.content.Context;

import com.lanvovo.dashi.comment.R;

import java.io.Serializable;

/**
 * 评论展示列表标题信息
 */
public class CommentTitleModel implements Serializable {

	private static final long serialVersionUID = 2932989961173590753L;

	private CharSequence title;

	public CommentTitleModel(String title) {
		this.title = title;
	}

	/**
	 * Leaves title null; every factory below fills it right after construction.
	 */
	private CommentTitleModel() {

	}

	public static CommentTitleModel genHotTitle(Context context, int count) {
		CommentTitleModel titleModel = new CommentTitleModel();
		titleModel.setHotTitle(context, count);
		return titleModel;
	}

	public static CommentTitleModel genHot2Title(Context context, int count) {
		CommentTitleModel titleModel = new CommentTitleModel();
		titleModel.setHot2Title(context, count);
		return titleModel;
	}

	public static CommentTitleModel genNorTitle(Context context, int count) {
		CommentTitleModel titleModel = new CommentTitleModel();
		titleModel.setNorTitle(context, count);
		return titleModel;
	}

	public CharSequence getTitle() {
		return title;
	}

	public void setHot2Title(Context context, int count) {
		// Context.getString formats the resource with String.valueOf(count), so a count of 12
		// fills the placeholder with "12".
		CharSequence str = context.getString(R.string.comment_hot_comment, String.valueOf(count));
		title = str;
	}

	public void setHotTitle(Context context, int count) {
		// Same formatting as setHot2Title, but with the comment_hot_count_string resource instead
		// of comment_hot_comment.
		CharSequence str = context.getString(R.string.comment_hot_count_string, String.valueOf(count));
		title = str;
	}

	public void setNorTitle(Context context, int count) {
		// Uses comment_count_string, the only setter here that does not use one of the two hot
		// resources.
		CharSequence str = context.getString(R.string.comment_count_string, String.valueOf(count));
		title = str;
	}

	/**
	 * Accepts any CharSequence, such as styled text, while the public constructor accepts only a
	 * String.
	 */
	public void setTitle(CharSequence title) {
		this.title = title;
	}
}
