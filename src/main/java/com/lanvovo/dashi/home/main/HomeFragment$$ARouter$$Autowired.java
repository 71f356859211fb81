/*
 * Fills HomeFragment's four @Autowired service fields by resolving each route path through
 * ARouter's build(path).navigation() and casting the result to the matching service interface.
 */
package com.lanvovo.dashi.home.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.message.MessageService;
import com.lanvovo.dashi.service.mine.MineService;

public class HomeFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast expects target to be a HomeFragment; any other object makes inject throw
        // ClassCastException before any field is set.
        HomeFragment substitute = (HomeFragment)target;
        // These path strings repeat the name values in HomeFragment's @Autowired annotations, so
        // the two stay in step.
        substitute.messageService = (MessageService)ARouter.getInstance().build("/messages/main").navigation();
        substitute.mineService = (MineService)ARouter.getInstance().build("/mines/main").navigation();
        substitute.liveService = (LiveService)ARouter.getInstance().build("/lives/main").navigation();
        substitute.answerService = (AnswerService)ARouter.getInstance().build("/answers/main").navigation();
    }
}
