/*
 * Fills a PublishSuccessFragment's topicDetail field by reading the Serializable stored under
 * "extra_topic_detail" in the fragment's arguments bundle and casting it to TopicDetailModel.
 */
package com.lanvovo.dashi.topic.publish.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.topic.model.TopicDetailModel;

public class PublishSuccessFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishSuccessFragment substitute = (PublishSuccessFragment)target;
    // If the fragment was created without arguments, getArguments() returns null and this line
    // throws; if the key is missing, topicDetail is left null.
    substitute.topicDetail = (com.lanvovo.dashi.topic.model.TopicDetailModel)substitute.getArguments().getSerializable("extra_topic_detail");
  }
}
