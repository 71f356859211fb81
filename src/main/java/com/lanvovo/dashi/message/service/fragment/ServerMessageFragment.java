/*
 * Shows the paged list of service messages and routes each tap to a screen of the answer module.
 * loadData fetches the page in currentPage and hands the reply, or null on error, to
 * handleListResponse in BaseRvFragment. onPrepare looks up an AnswerService through the router,
 * and onMessageClick uses it to open a question or chat-room screen chosen by the message's global
 * and function types. After any tap an unread message is marked read locally only, and this class
 * sends no request for it.
 */
package com.lanvovo.dashi.message.service.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.adapter.server.ServerMessageAdapter;
import com.lanvovo.dashi.message.MessageApi;
import com.lanvovo.dashi.message.MessageTrack;
import com.lanvovo.dashi.message.service.model.ServerMessageModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.statistics.StatisticsUtil;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;

import io.reactivex.functions.Consumer;

public class ServerMessageFragment extends BaseRvFragment {
    private static final String TAG = "ServerMessageFragment";

    /**
     * Set in onPrepare. When the router lookup gives null, taps still mark items read but open no
     * screen.
     */
    private AnswerService answerService;

    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(ServerMessageModel.class, new ServerMessageAdapter(this::onMessageClick));
    }

    @Override
    protected void loadData() {
        // Unlike the notice tab, no recyclerView check comes before the request. Errors reach
        // handleListResponse as null.
        MessageApi.getServerMessageList(getHostActivity(), TAG, currentPage)
                .compose(RxUtil.applySchedulers())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe((Consumer<HttpModel<HttpListModel<ServerMessageModel>>>) this::handleListResponse,
                        (Consumer<Throwable>) throwable -> handleListResponse(null));
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The router result for "/answers/main" is cast to AnswerService. Every use in
        // onMessageClick checks it for null first.
        answerService = (AnswerService) NavigationHelper.navigation("/answers/main");
    }

    @Override
    public void onVisible() {
        super.onVisible();
        StatisticsUtil.recordEvent("message_service_tab_uv", "\u6d88\u606f_\u670d\u52a1\u6d88\u606ftab_uv");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        view.findViewById(R.id.base_state_container)
                .setBackgroundColor(ContextCompat.getColor(getHostActivity(),
                R.color.base_list_divider));
    }

    private void onMessageClick(int position, ServerMessageModel model) {
        MessageTrack.trackServiceMessageClick(getHostActivity());
        // Only messages whose global type is "ask_question" open a screen. For those, funcType
        // picks one of four targets, and any other funcType, or null, opens nothing.
        if ("ask_question".equals(model.getGlobalType())) {
            String funcType = model.getFuncType();
            if ("quick_question".equals(funcType)) {
                if (answerService != null) {
                    answerService.routerMineAskFastTestDetail(model.getQuestionId(),false);
                }
            }

            // The four funcType checks are separate ifs, but they compare one string with
            // different literals, so at most one of them matches.
            if ("normal_question".equals(funcType)) {
                if (answerService != null) {
                    answerService.routerMineAskQuestionDetail(model.getQuestionId());
                }
            }

            if ("pay_chat_room".equals(funcType)) {
                if (answerService != null) {
                    answerService.routerPayConsultingRoom(model.getFromUid(), model.getRoomId(),false);
                }
            }

            if ("free_chat_room".equals(funcType)) {
                if (answerService != null) {
                    answerService.routerFreeConsultingRoom(model.getFromUid(), model.getRoomId(),false);
                }
            }
        }

        // Read state changes only in memory here, and the row is redrawn only when the flag
        // actually changed.
        if (!model.isRead()) {
            model.setRead(true);
            adapter.notifyItemChanged(position);
        }
    }


}
