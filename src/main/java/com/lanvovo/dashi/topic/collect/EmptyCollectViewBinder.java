/*
 * Empty-state placeholder binder typed to topic list items, inheriting all behaviour unchanged.
 */
package com.lanvovo.dashi.topic.collect;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.talvavan.lingjidashi.base.lib.list.empty.NoFoundPlaceholderViewBinder;

public class EmptyCollectViewBinder extends NoFoundPlaceholderViewBinder<TopicAllItemModel> {

}
