/*
 * Fills the fastTestId field of FastTestActivity from the launching Intent's int extra
 * "extra_fast_test_id". When the extra is absent, the field keeps its current value.
 */
package com.lanvovo.dashi.answer.fortunetelling.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class FastTestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FastTestActivity, or this cast throws ClassCastException.
    FastTestActivity substitute = (FastTestActivity)target;
    substitute.fastTestId = substitute.getIntent().getIntExtra("extra_fast_test_id", substitute.fastTestId);
  }
}
