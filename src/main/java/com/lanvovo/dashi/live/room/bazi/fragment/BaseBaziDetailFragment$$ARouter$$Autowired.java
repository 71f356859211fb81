/*
 * Injector for BaseBaziDetailFragment that copies two routing arguments into its fields. inject
 * reads the int "extra_gender" and the long "extra_birthday" from the target fragment's arguments
 * Bundle. The target must be a BaseBaziDetailFragment with a non-null arguments Bundle.
 */
package com.lanvovo.dashi.live.room.bazi.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 注意这是自动生成的代码，不要修改
 *
 */
public class BaseBaziDetailFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BaseBaziDetailFragment substitute = (BaseBaziDetailFragment)target;
        // Bundle.getInt and getLong return 0 when the key is absent, so a missing argument leaves
        // gender or birthday at 0.
        substitute.gender = substitute.getArguments().getInt("extra_gender");
        substitute.birthday = substitute.getArguments().getLong("extra_birthday");
    }
}
