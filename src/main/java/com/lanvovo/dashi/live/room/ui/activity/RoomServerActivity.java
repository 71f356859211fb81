/*
 * Chooses which server-list fragment to show from the extra_room_id route extra. With no room id
 * it shows RoomServerFragment; otherwise it shows RoomRecommendServerFragment from
 * newRecommendInstance. Each gets the full intent extras.
 */
package com.lanvovo.dashi.live.room.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.fragment.RoomServerFragment;
import com.lanvovo.dashi.live.room.ui.fragment.RoomRecommendServerFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/live/room_server")
public class RoomServerActivity extends BaseLingJiActivity {

    @Autowired(name = "extra_room_id")
    String roomId;

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {
    }

    @Override
    public void onLoadData() {
        // TextUtils.isEmpty treats both null and a zero-length id as missing. Each branch skips
        // adding its fragment when one is already present, as after recreation.
        if(TextUtils.isEmpty(roomId)) {
            if(findFragment(RoomServerFragment.class.getName()) == null) {
                switchFragment(R.id.base_container,RoomServerFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
            }
        } else {
            if(findFragment(RoomRecommendServerFragment.class.getName()) == null) {
                switchFragment(R.id.base_container, RoomRecommendServerFragment.newRecommendInstance(getIntent().getExtras())).commitAllowingStateLoss();
            }
        }
    }
}
