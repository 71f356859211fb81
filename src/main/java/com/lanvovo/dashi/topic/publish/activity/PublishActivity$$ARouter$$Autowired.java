/*
 * Copies the "extra_topic_detail" extra from the launching Intent into PublishActivity's
 * topicDetail field when inject is called. It also looks up ARouter's SerializationService and
 * keeps it in a field.
 */
package com.lanvovo.dashi.topic.publish.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.topic.model.TopicDetailModel;

public class PublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishActivity substitute = (PublishActivity)target;
    // When the extra is absent, getSerializableExtra yields null, so topicDetail stays null, which
    // PublishActivity treats as creating a new topic.
    substitute.topicDetail = (TopicDetailModel) substitute.getIntent().getSerializableExtra("extra_topic_detail");
  }
}
