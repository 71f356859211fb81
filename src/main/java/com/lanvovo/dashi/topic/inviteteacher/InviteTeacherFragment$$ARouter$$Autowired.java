/*
 * Fills InviteTeacherFragment's topicId from its arguments bundle, reading the key that matches
 * the field's @Autowired name.
 */
package com.lanvovo.dashi.topic.inviteteacher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class InviteTeacherFragment$$ARouter$$Autowired implements ISyringe {
    private  SerializationService serializationService;
    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be an InviteTeacherFragment; topicId becomes null when the bundle lacks
        // the key.
        InviteTeacherFragment substitute = (InviteTeacherFragment)target;substitute.topicId = substitute.getArguments().getString("extra_topic_id");
    }
}
