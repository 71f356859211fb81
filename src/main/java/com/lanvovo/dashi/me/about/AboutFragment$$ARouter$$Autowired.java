/*
 * Fills AboutFragment's two service fields: inject casts the target to AboutFragment and assigns
 * each field from a router lookup by path. homeService comes from "/homes/main" and topicService
 * from "/topics/main", matching the @Autowired names on those fields.
 */
package com.lanvovo.dashi.me.about;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.topic.TopicService;

public class AboutFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than an AboutFragment.
    AboutFragment substitute = (AboutFragment)target;
    // AboutFragment null-checks both fields before each use, so a lookup that yields null only
    // disables the matching rows.
    substitute.homeService = (com.lanvovo.dashi.service.home.HomeService) ARouter.getInstance().build("/homes/main").navigation();
    substitute.topicService = (com.lanvovo.dashi.service.topic.TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
