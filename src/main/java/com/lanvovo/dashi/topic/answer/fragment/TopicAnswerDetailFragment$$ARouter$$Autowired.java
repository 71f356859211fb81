/*
 * Injects the routed service fields of TopicAnswerDetailFragment using the ARouter library. inject
 * first looks up the SerializationService and stores it in its own field. It then casts the target
 * to that fragment and assigns topicService and answerService from the "/topics/main" and
 * "/answers/main" routes, so a target of another type throws ClassCastException.
 */
package com.lanvovo.dashi.topic.answer.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.topic.TopicService;

public class TopicAnswerDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicAnswerDetailFragment substitute = (TopicAnswerDetailFragment)target;
    substitute.topicService = (TopicService) ARouter.getInstance().build("/topics/main").navigation();
    substitute.answerService = (AnswerService) ARouter.getInstance().build("/answers/main").navigation();
  }
}
