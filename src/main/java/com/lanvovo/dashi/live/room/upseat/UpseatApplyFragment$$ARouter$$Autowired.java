/*
 * Fills the fragment's liveTheme field from its argument bundle under the key extra_live_theme
 * when ARouter runs injection on it.
 */
package com.lanvovo.dashi.live.room.upseat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class UpseatApplyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpseatApplyFragment substitute = (UpseatApplyFragment)target;
    // getArguments() must return a bundle here, so injection can only run after the fragment has
    // been given its arguments.
    substitute.liveTheme = substitute.getArguments().getString("extra_live_theme");
  }
}
