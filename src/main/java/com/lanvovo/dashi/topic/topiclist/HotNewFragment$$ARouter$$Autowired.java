/*
 * Fills the router-injected field of a HotNewFragment. inject first fetches the serialization
 * service, then casts the target and assigns topicService from what ARouter navigation to
 * "/topics/main" returns. It must run before the fragment reads topicService, and the cast fails
 * if the target is not a HotNewFragment.
 */
package com.lanvovo.dashi.topic.topiclist;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.service.topic.TopicService;

/**
    *************************************************
    ***               Autowired                   ***
    *************************************************
    */
public class HotNewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotNewFragment substitute = (HotNewFragment)target;
    substitute.topicService = (com.lanvovo.dashi.service.topic.TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
