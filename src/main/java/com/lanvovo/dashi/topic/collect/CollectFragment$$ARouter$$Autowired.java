/*
 * Fills the @Autowired fields of a CollectFragment passed as target: topicService is resolved
 * through ARouter from the route "/topics/main". Any other target type fails the cast, and the
 * field must not be private so it can be assigned here.
 */
package com.lanvovo.dashi.topic.collect;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.service.topic.TopicService;

public class CollectFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectFragment substitute = (CollectFragment)target;
    substitute.topicService = (TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
