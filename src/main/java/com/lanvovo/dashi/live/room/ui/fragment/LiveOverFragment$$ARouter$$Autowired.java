/*
 * Fills the route-annotated field of a LiveOverFragment: inject casts the target and asks the
 * ARouter singleton for the service registered at the home route path.
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.home.HomeService;

public class LiveOverFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException when target is not a LiveOverFragment.
    LiveOverFragment substitute = (LiveOverFragment)target;
    substitute.homeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
  }
}
