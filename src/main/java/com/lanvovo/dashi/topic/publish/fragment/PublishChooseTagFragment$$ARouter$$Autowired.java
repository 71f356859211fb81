/*
 * Fills PublishChooseTagFragment's publishParams from the fragment's argument Bundle under
 * "extra_topic_publish_params" when inject is called. It also looks up ARouter's
 * SerializationService and keeps it in a field.
 */
package com.lanvovo.dashi.topic.publish.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;

public class PublishChooseTagFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishChooseTagFragment substitute = (PublishChooseTagFragment)target;
    // Requires the fragment to have been given an arguments Bundle; a missing key leaves
    // publishParams null.
    substitute.publishParams = (TopicPublishParams) substitute.getArguments().getSerializable("extra_topic_publish_params");
  }
}
