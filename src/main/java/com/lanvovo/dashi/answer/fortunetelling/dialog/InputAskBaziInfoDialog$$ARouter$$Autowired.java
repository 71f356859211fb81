/*
 * Fills the dialog's route-annotated service field with the answer service that the router
 * resolves for the same path.
 */
package com.lanvovo.dashi.answer.fortunetelling.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;

public class InputAskBaziInfoDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InputAskBaziInfoDialog substitute = (InputAskBaziInfoDialog)target;
    // The cast assumes the target is the dialog; if the path resolves to nothing, the field is
    // left null, and the dialog's confirm filter then ignores clicks.
    substitute.answerService = (AnswerService) ARouter.getInstance().build("/answers/main").navigation();
  }
}
