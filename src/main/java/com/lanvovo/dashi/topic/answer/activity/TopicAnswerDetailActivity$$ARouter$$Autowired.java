/*
 * Sets a TopicAnswerDetailActivity's answerId from its launch Intent's extra_topic_answer_id
 * extra, the name its @Autowired annotation declares.
 */
package com.lanvovo.dashi.topic.answer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicAnswerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicAnswerDetailActivity substitute = (TopicAnswerDetailActivity)target;
    // An absent extra yields null, which onBindView then passes to
    // TopicAnswerDetailFragment.newInstance.
    substitute.answerId = substitute.getIntent().getStringExtra("extra_topic_answer_id");
  }
}
