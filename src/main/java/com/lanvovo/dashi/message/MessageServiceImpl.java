package com.lanvovo.dashi.message;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.message.main.MessageMainFragment;
import com.lanvovo.dashi.service.message.MessageService;
import com.lanvovo.dashi.service.message.UnreadMessageModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

/**
 * 消息模块服务: the message tab, unread counts and the message pages.
 */
@Route(path = "/messages/main", name = "消息模块服务")
public class MessageServiceImpl implements MessageService {

    @Override
    public void init(Context context) {
    }

    /**
     * A failed or empty answer gives an all-zero model, so badges clear instead of the stream
     * failing.
     */
    @Override
    public Observable<UnreadMessageModel> getUnreadCountModel(Context context, String tag) {
        return MessageApi.getUnreadMessage(context, tag)
                .map(model -> HttpModel.dataSuccess(model) ? model.getData() : new UnreadMessageModel());
    }

    @Override
    public void routerCouponMessage() {
        ARouter.getInstance().build("/message/server")
                .withString(HighlightMarker.ExtraKeys.MESSAGE_TYPE, "coupon").navigation();
    }

    @Override
    public void routerInteractMessage(String type) {
        ARouter.getInstance().build("/message/interact")
                .withString(HighlightMarker.ExtraKeys.INTER_TYPE, type).navigation();
    }

    @Override
    public void routerNoticeMessage() {
        ARouter.getInstance().build("/message/server")
                .withString(HighlightMarker.ExtraKeys.MESSAGE_TYPE, "notice").navigation();
    }

    @Override
    public void routerServerMessage(String tag) {
        ARouter.getInstance().build("/message/server")
                .withString(HighlightMarker.ExtraKeys.MESSAGE_TYPE, "server").navigation();
    }

    @Override
    public String getMessageFragment() {
        return MessageMainFragment.class.getName();
    }
}
