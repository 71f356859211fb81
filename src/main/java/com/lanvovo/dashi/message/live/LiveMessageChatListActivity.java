package com.lanvovo.dashi.message.live;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.databinding.MessageLiveChatListBinding;
import com.talvavan.lingjidashi.base.lib.ImService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播私聊列表 (teachers in a live room): the IM conversations and contacts of the IM service,
 * one tab each. Without an IM service the pages stay empty.
 */
@Route(path = "/message/live_chat_list")
public class LiveMessageChatListActivity extends BaseLingJiActivity {

    private MessageLiveChatListBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.message_live_chat_list;
    }

    @Override
    public void onBindView(View view) {
        binding = MessageLiveChatListBinding.bind(((android.view.ViewGroup) view).getChildAt(0));
    }

    @Override
    public void onLoadData() {
        ImService imService = ConfigHolder.getInstance().getImService();
        List<TabItemWithDotModel> tabs = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        tabs.add(new TabItemWithDotModel(getString(R.string.message_live_chat_private), Fragment.class.getName(), "0", DotStyle.SINGLE_DOT));
        pages.add(imService != null && imService.getMessageFragment() != null ? imService.getMessageFragment() : new Fragment());
        tabs.add(new TabItemWithDotModel(getString(R.string.message_live_chat_contacts), Fragment.class.getName(), "0", DotStyle.SINGLE_DOT));
        pages.add(imService != null && imService.getContactFragment() != null ? imService.getContactFragment() : new Fragment());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        TabWithDotNavigator navigator = new TabWithDotNavigator(this);
        navigator.setAdjustMode(true);
        navigator.bindViewPager(binding.viewPager, tabs);
        binding.tabLayout.setNavigator(navigator);
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager);
    }
}
