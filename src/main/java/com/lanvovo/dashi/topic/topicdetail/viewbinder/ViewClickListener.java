package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import com.talvavan.lingjidashi.base.lib.SafeClick;

/**
 * A row's click listener that drops repeated taps ({@link SafeClick}); the tap comes to doClick.
 */
public abstract class ViewClickListener extends SafeClick {
}
