/*
 * Copies the two routing extras into a ShinianDayunFragment. inject reads the fragment's arguments
 * bundle and assigns "extra_gender" to the gender int and "extra_birthday" to the birthday long.
 * The fragment must have been given arguments before inject runs.
 */
package com.lanvovo.dashi.live.room.bazi.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ShinianDayunFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShinianDayunFragment substitute = (ShinianDayunFragment)target;
        substitute.gender = substitute.getArguments().getInt("extra_gender");
        substitute.birthday = substitute.getArguments().getLong("extra_birthday");
    }
}
