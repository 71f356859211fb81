/*
 * Reuses the shared not-found placeholder binder, typed for TopicAllItemModel, and adds nothing to
 * it.
 */
package com.lanvovo.dashi.topic.collect;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.talvavan.lingjidashi.base.lib.list.empty.NoFoundPlaceholderViewBinder;

public class TopicCollectPlaceholderViewBinder extends NoFoundPlaceholderViewBinder<TopicAllItemModel> {
}
