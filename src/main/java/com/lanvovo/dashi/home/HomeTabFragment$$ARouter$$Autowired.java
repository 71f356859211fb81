/*
 * Fills HomeTabFragment's homeService field for ARouter autowiring. inject looks up a
 * SerializationService into its own field, then casts the target to HomeTabFragment and assigns
 * the result of navigating the "/homes/main" route, cast to HomeService.
 */
package com.lanvovo.dashi.home;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.service.home.HomeService;

public class HomeTabFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeTabFragment substitute = (HomeTabFragment)target;
    substitute.homeService = (com.lanvovo.dashi.service.home.HomeService) ARouter.getInstance().build("/homes/main").navigation();
  }
}
