/*
 * Hosts the user side of a consulting chat room. In onPrepare it builds a ConsultingRoomChatPage
 * from the fragment arguments, and it hands layout, view binding, activity results and data
 * loading to that page. The page is subclassed anonymously, so each event it handles first runs
 * the page's own handling and then goes to an optional UserChatListener. The events are unread
 * count, room info, free call time, high service info, peer online state, errors, over-time
 * updates, refresh and consultant end. The presenter field is created only in onPrepare, so
 * getLayoutId, onLoadData, onBindView and getBottomView depend on onPrepare having run first.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.websocket.model.response.RemindFreeCallTimeModel;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.SendMsghighServiceInfoModel;
import com.lanvovo.dashi.websocket.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.websocket.model.response.UnreadNumModel;
import com.lanvovo.dashi.websocket.model.response.UpdateOverTimeModel;
import com.lanvovo.dashi.websocket.model.response.ConsultantEndModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

import java.util.ArrayList;

/**
 * Description: 用户问答聊天室。用来显示聊天内容，并监听相关事件
 *
 */
public class UserChatFragment extends BaseLingJiFragment {
    /**
     * Created once in onPrepare and null until then, which is why onActivityResult, release and
     * getRecyclerView check it before use.
     */
    private ConsultingChatPageView presenter;

    /**
     * Optional receiver of forwarded chat events. Every forwarding override checks it for null, so
     * events that arrive before setListener, or with no listener set, are handled by the page
     * alone.
     */
    private UserChatListener listener;

    public static UserChatFragment newInstance(Bundle args) {
        UserChatFragment fragment = new UserChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Assumes arguments were set, as newInstance does, since a null bundle throws here.
        // Missing keys give null strings, false for the living flag and a null auto-send list.
        Bundle arguments = getArguments();
        String roomId = arguments.getString("extra_room_id");
        String orderId = arguments.getString("extra_from_uid");
        boolean isLiving = arguments.getBoolean("extra_from_living");
        ArrayList autoSendMsgList = (ArrayList) arguments.getSerializable("extra_consult_room_auto_send_msg_list");
        // Each override calls super first, so getters such as getChatView and getClientUser used
        // in onRoomInfo are read only after the page has handled the same event.
        presenter = new ConsultingRoomChatPage(false, isLiving,autoSendMsgList) {
            @Override
            public void onUnreadNum(WssResponseModel<UnreadNumModel> model) {
                super.onUnreadNum(model);
                if (listener != null) {
                    // getData() is passed on without a null check, so the listener may receive
                    // null here and in onUserOnlineChanged.
                    listener.onUnreadNumChanged(model.getData());
                }
            }

            @Override
            public void onRoomInfo(WssResponseModel<RoomInfoModel> model) {
                super.onRoomInfo(model);
                if (listener != null) {
                    listener.onRoomInfoChanged(getChatView(), model, getClientUser(), getConsultantUser(), getToUser());
                }
            }

            @Override
            public void onRemindFreeCallTime(WssResponseModel<RemindFreeCallTimeModel> model) {
                super.onRemindFreeCallTime(model);
                // The data check is needed because getTime() is called on it. When data is null
                // the listener is not notified.
                if (listener != null && model.getData() != null) {
                    listener.onFreeCallTimeChanged(model.getData().getTime());
                }
            }

            @Override
            public void onSendMsghighServiceInfo(WssResponseModel<SendMsghighServiceInfoModel> model) {
                super.onSendMsghighServiceInfo(model);
                if (listener != null && model.getData() != null) {
                    listener.onHighServiceInfoChanged(model.getData());
                }
            }

            @Override
            public void onToUserOnline(WssResponseModel<ToUserOnlineModel> model) {
                super.onToUserOnline(model);
                if (listener != null) {
                    listener.onUserOnlineChanged(model.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (listener != null) {
                    listener.onChatRequestFailed();
                }
            }

            // Like the other overrides this calls super first, so the base page sees over-time
            // updates before the listener does.
            @Override
            public void onUpdateOverTime(WssResponseModel<UpdateOverTimeModel> model) {
                super.onUpdateOverTime(model);
                if (listener != null && model.getData() != null) {
                    listener.onNewComerOverTimeChanged(model.getData().getNewComerOverTime());
                }
            }

            @Override
            public void onChatRefresh2() {
                super.onChatRefresh2();
                if (listener != null) {
                    listener.onChatRefreshed();
                }
            }

            @Override
            public void onConsultantEnd(WssResponseModel<ConsultantEndModel> model) {
                super.onConsultantEnd(model);
                if (listener != null) {
                    listener.onChatEnded();
                }
            }
        };
        // The value read under "extra_from_uid" is passed as the third init argument, together
        // with the host activity and room id.
        presenter.init(getHostActivity(), roomId, orderId);
    }

    @Override
    public int getLayoutId() {
        // Relies on presenter from onPrepare, so if the layout id is requested earlier this throws
        // a NullPointerException.
        return presenter.getLayoutId();
    }

    @Override
    public void onLoadData() {
        // This goes through the anonymous override, so a load ends with listener.onChatRefreshed()
        // after the page's own refresh.
        presenter.onChatRefresh2();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBindView(View view) {
        // The fragment's root view is handed to the page, which wires its clicks.
        presenter.onViewClick(view);
    }

    public void release(){
        if(presenter != null){
            presenter.onEnterRoom();
        }
    }

    public ChatBottomView getBottomView() {
        // Casts the page to BaseChatPage. This is valid only after onPrepare, and it throws
        // ClassCastException if the page is not a BaseChatPage.
        return ((BaseChatPage) presenter).getBottomView();
    }

    public RecyclerView getRecyclerView() {
        // Returns null before onPrepare or when the page has no list view, so callers must check
        // the result.
        if (presenter == null || presenter.getTeaListView() == null) {
            return null;
        }
        return presenter.getTeaListView();
    }

    public void setListener(UserChatListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback is invoked from the matching page override above. onChatEnded has an empty
     * default, so implementers override it only when they react to the room ending.
     */
    public interface UserChatListener {
        /**
         * on user chat room unread number changed
         *
         * @param model unread
         */
        void onUnreadNumChanged(UnreadNumModel model);

        /**
         * on user chat room room info changed
         *
         * @param model room
         */
        void onRoomInfoChanged(ChatMessageDispatcher dispatcher,
                               WssResponseModel<RoomInfoModel> model,
                               RoomUserModel client,
                               RoomUserModel consultant,
                               RoomUserModel serviceUser);

        /**
         * on user chat room high service info changed
         *
         * @param model user
         */
        void onHighServiceInfoChanged(SendMsghighServiceInfoModel model);

        /**
         * on user chat room reply message user(teach) online changed
         *
         * @param model user
         */
        void onUserOnlineChanged(ToUserOnlineModel model);

        /**
         * on user chat room free call time remind changed
         *
         * @param time remain free call time
         */
        void onFreeCallTimeChanged(int time);

        /**
         * on user chat room request failed
         */
        void onChatRequestFailed();

        /**
         * on user chat room refresh success
         */
        void onChatRefreshed();

        /**
         * on new comer over time changed
         *
         * @param newComerOverTime outTime
         */
        void onNewComerOverTimeChanged(long newComerOverTime);

        /**
         * on chat room ended
         */
        default void onChatEnded() {
        }
    }

}
