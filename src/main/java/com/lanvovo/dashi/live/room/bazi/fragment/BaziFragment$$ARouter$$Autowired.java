/*
 * Injector for BaziFragment that copies three routing arguments into its fields. It reads the int
 * "extra_gender", the long "extra_birthday" and the boolean "extra_is_bazi_user" from the target's
 * arguments Bundle. A missing key leaves the value at 0 or false, and the arguments Bundle must
 * not be null.
 */
package com.lanvovo.dashi.live.room.bazi.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 注意这是自动生成的代码，不要修改
 *
 */
public class BaziFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BaziFragment substitute = (BaziFragment)target;
        substitute.gender = substitute.getArguments().getInt("extra_gender");
        substitute.birthday = substitute.getArguments().getLong("extra_birthday");
        substitute.isBaziUser = substitute.getArguments().getBoolean("extra_is_bazi_user");
    }
}
