/*
 * Shows the same row as DynamicPostViewBinder with a different text: the repost's own words
 * followed by the text of the post it passes on.
 */
package com.lanvovo.dashi.ucenter.dynamic.item;

import android.app.Activity;

import androidx.annotation.LayoutRes;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;

/**
 * A repost in a user's list: the reposter's words, then the post it passes on.
 */
public class DynamicRepostViewBinder extends DynamicPostViewBinder {

    public DynamicRepostViewBinder(@LayoutRes int layoutId, Activity activity, DynamicItemActionHandler handler,
                                   boolean showFollow, boolean mine) {
        super(layoutId, activity, handler, showFollow, mine);
    }

    @Override
    protected CharSequence contentOf(TopicAllItemModel item) {
        TopicAllItemModel source = item.getSource();
        String content = item.getContent() == null ? "" : item.getContent();
        // A null own content counts as empty. With no source, or no source text, only the own
        // words show. Otherwise they are joined by a newline and "// ", for example "nice" and
        // "hello" give "nice\n// hello".
        return source == null || source.getContent() == null ? content : content + "\n// " + source.getContent();
    }
}
