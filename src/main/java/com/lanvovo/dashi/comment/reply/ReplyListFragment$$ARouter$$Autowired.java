/*
 * Fills the dependencies of ReplyListFragment through ARouter. inject casts the target and sets
 * its topicService field by navigating to route "/topics/main".
 */
package com.lanvovo.dashi.comment.reply;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.service.topic.TopicService;

public class ReplyListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReplyListFragment substitute = (ReplyListFragment)target;
    // The target must be a ReplyListFragment, or the cast throws. The field gets whatever the
    // route yields, possibly null.
    substitute.topicService = (TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
