package com.lanvovo.dashi.home.helper;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.message.MessageService;
import com.lanvovo.dashi.service.message.UnreadMessageModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

/**
 * 首页底部 tab 的数据：消息 tab 的未读数，经广播 "action_unread_msg_count"（ext_data = 未读总数）
 * 交给首页显示。消息模块不在时不做任何事。
 */
public class HomeTabHelper {

    private static final String TAG = "HomeTabHelper";

    private final Context context;

    public HomeTabHelper(Context context) {
        this.context = context;
    }

    public void loadData(FragmentActivity activity) {
        loadUnreadCount(activity);
    }

    public void refresh(FragmentActivity activity) {
        loadUnreadCount(activity);
    }

    private void loadUnreadCount(FragmentActivity activity) {
        MessageService messageService = (MessageService) NavigationHelper.navigationService("/messages/main");
        if (messageService == null || activity == null) {
            return;
        }
        messageService.getUnreadCountModel(context, TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.<UnreadMessageModel>bindToLifecycle(activity))
                .subscribe(model -> {
                    Intent intent = new Intent();
                    intent.putExtra("ext_data", totalOf(model));
                    BroadcastUtils.sendBroadcast4("action_unread_msg_count", intent);
                }, RxClickUtils.errorConsumer());
    }

    private static int totalOf(UnreadMessageModel model) {
        return model.getAsk() + model.getChatRoom() + model.getCouponCount() + model.getFreeChatCount()
                + model.getInteractCount() + model.getNoticeCount() + model.getSc() + model.getServerCount();
    }
}
