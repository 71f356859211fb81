/*
 * Supplies the fragment's route-annotated field when ARouter injection runs: inject casts the
 * target to DaShiHomeLiveFragment and sets homeService from navigating the "/homes/main" path.
 */
package com.lanvovo.dashi.home.dashi.home.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.service.home.HomeService;

public class DaShiHomeLiveFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DaShiHomeLiveFragment substitute = (DaShiHomeLiveFragment)target;
    // The cast fails at runtime if that path resolves to an object that is not a HomeService.
    substitute.homeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
  }
}
