/*
 * Copies the launch Intent extras of an AnswerEditActivity into its @Autowired fields, using the
 * same extra names that the fields' annotations declare.
 */
package com.lanvovo.dashi.topic.answer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnswerEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnswerEditActivity substitute = (AnswerEditActivity)target;
    // The field's current value serves as the default, so a missing extra leaves isEditAgain
    // unchanged, false unless it was set earlier.
    substitute.isEditAgain = substitute.getIntent().getBooleanExtra("topic_answer_is_edit_again", substitute.isEditAgain);
    // String extras take no default here: an absent key sets the field to null, overwriting any
    // earlier value.
    substitute.topicId = substitute.getIntent().getStringExtra("extra_topic_id");
    substitute.title = substitute.getIntent().getStringExtra("extra_title");
    substitute.answerId = substitute.getIntent().getStringExtra("extra_topic_answer_id");
    substitute.answerContent = substitute.getIntent().getStringExtra("extra_topic_answer_content");
  }
}
