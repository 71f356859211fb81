/*
 * Copies the four launch extras from the starting Intent into BaziActivity's fields when ARouter
 * injects it; gender, birthday and hasSend keep the field's current value when their extra is
 * absent.
 */
package com.lanvovo.dashi.live.room.bazi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;

public class BaziActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaziActivity substitute = (BaziActivity)target;
    substitute.gender = substitute.getIntent().getIntExtra("extra_gender", substitute.gender);
    substitute.birthday = substitute.getIntent().getLongExtra("extra_birthday", substitute.birthday);

    // There is no fallback here: a missing extra leaves analyzeType null, which BaziActivity
    // treats as the plain chart.
    substitute.analyzeType = (AnalyzeTypeEnum) substitute.getIntent().getSerializableExtra("extra_analyze_type");
    substitute.hasSend = substitute.getIntent().getBooleanExtra("extra_has_send", substitute.hasSend);
  }
}
