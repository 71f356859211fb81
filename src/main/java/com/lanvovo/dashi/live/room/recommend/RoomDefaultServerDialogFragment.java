/*
 * Shows a dialog that lists server cards fetched for one server id and one content id, optionally
 * topped by a list of questions passed in through the arguments. `onBindView` reads every id and
 * the question list from the arguments, and `loadData` uses those fields to build the mixed list
 * of headers, questions and cards. `bindAdapter` maps each of those three item types to a view
 * binder. Clicking a card or a question only sends a broadcast to the rest of the live room. The
 * dialog closes itself when a question is asked or when a pay-success broadcast arrives.
 */
package com.lanvovo.dashi.live.room.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvarel.server.helper.ServerCardClickListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.consultservice.model.ServiceTagModel;
import com.lanvovo.dashi.consultservice.viewbinder.ServiceCardViewBinder;
import com.lanvovo.dashi.consultservice.viewbinder.TagItemViewBinder;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveAnalytics;
import com.lanvovo.dashi.live.room.item.ShopCartQuestionAdapter;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvDialogFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtil;

import java.util.List;

@Route(path = "/live/room_server_dialog")
public class RoomDefaultServerDialogFragment extends BaseRvDialogFragment {

    /**
     * The class name doubles as the request tag passed to `fetchServerCardsByIds`.
     */
    private static final String TAG = RoomDefaultServerDialogFragment.class.getName();

    private String contentId;
    private String serverId;

    private String liveId;
    private String lId;

    /**
     * 服务对应的问题列表
     */
    private List<IMShopCartModel.QuestionModel> serverQuestions;


    /**
     * Dismisses on any intent it receives; it is only registered for `action_pay_success`.
     */
    private BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismiss();
        }
    };

    /**
     * Logs the free-ask click, broadcasts the chosen question under `action_free_ask`, then closes
     * the dialog; `question` must be non-null because its title is read first.
     */
    private void askFreeQuestion(IMShopCartModel.QuestionModel question) {
        LiveAnalytics.onFreeAskClick(getHostActivity(), lId, question.getTitle());
        Intent intent = new Intent();
        intent.putExtra("extra_server_question", question);
        BroadcastUtil.sendBroadcast("action_free_ask", intent);
        dismiss();
    }

    private void registerPaySuccessReceiver() {
        new BroadcastRegistry(this)
                .register(dismissReceiver, "action_pay_success");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // With no arguments there are no ids to load with, so the dialog closes and every field
        // stays null.
        if (getArguments() == null) {
            dismiss();
            return;
        }

        contentId = getArguments().getString("extra_id");
        liveId = getArguments().getString("extra_live_id");
        lId = getArguments().getString("extra_l_id");
        serverId = getArguments().getString("extra_server_id");
        // Null when the extra is absent, which hides the question section in `loadData` and
        // switches which analytics event a card click logs.
        serverQuestions = (List<IMShopCartModel.QuestionModel>) getArguments().getSerializable("extra_server_question_list");


        // The list is filled once by `loadData`, so pull-to-refresh and load-more are both turned
        // off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // The receiver closes this dialog once a payment succeeds, so it does not stay open over
        // the finished purchase; it is unregistered when the dialog is destroyed.
        registerPaySuccessReceiver();
    }

    @Override
    protected void loadData() {
        // Cleared first so that a repeated load does not append a second copy of the rows.
        items.clear();
        LiveRoomApi.fetchServerCardsByIds(getContext(), TAG, serverId, contentId)
                .compose(RxSchedulerUtils.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getHostActivity()))
                .subscribe(new HttpObserver<HttpModel<List<IMServerCardModel>>>() {
                    @Override
                    public void onNext(HttpModel<List<IMServerCardModel>> listHttpModel) {
                        List<IMServerCardModel> data = listHttpModel.getData();
                        // A null payload counts as an error and an empty one as an empty state; in
                        // both cases the question rows are not shown either.
                        if (data == null) {
                            statusView.showError();
                        } else if (data.isEmpty()) {
                            statusView.showEmpty();
                        } else {
                            statusView.showContent();
                            // Questions go above the cards; for example, 2 questions and 3 cards
                            // give 7 rows: header, q1, q2, header, c1, c2, c3.
                            if (serverQuestions != null) {
                                ServiceTagModel tagModel = new ServiceTagModel();
                                tagModel.setTagStringRes(R.string.consultservice_recommend_tag_question);
                                tagModel.setShowRightContent(false);
                                items.add(tagModel);
                                items.addAll(serverQuestions);
                            }

                            ServiceTagModel tagModel = new ServiceTagModel();
                            tagModel.setTagStringRes(R.string.consultservice_recommend_tag_server_recommend);
                            // Only the recommendation header sets `showRightContent` to true; the
                            // question header sets it to false.
                            tagModel.setShowRightContent(true);
                            items.add(tagModel);
                            items.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures end in the same error view as a null payload.
                        super.onError(e);
                        statusView.showError();
                    }
                });
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // The three classes registered here are exactly the item types `loadData` puts into
        // `items`.
        this.adapter.register(IMServerCardModel.class, new ServiceCardViewBinder(new ServerCardClickListener() {
            @Override
            public void onServerCardClick(int position, IMServerCardModel data) {
                // A missing question list selects the live-scoped event keyed by `liveId`;
                // otherwise the content-scoped event keyed by `contentId` is logged.
                if (serverQuestions == null) {
                    LiveAnalytics.onLiveServerCardClick(getHostActivity(), liveId, data.getId(), lId);
                } else {
                    LiveAnalytics.onServerCardClick(getHostActivity(), contentId, data.getId(), lId);
                }
                Intent intent = new Intent();
                intent.putExtra("extra_server_card_info", data);
                // The dialog stays open after this; it closes later through `dismissReceiver` when
                // payment succeeds.
                BroadcastUtil.sendBroadcast("action_pay_service", intent);
            }
        }, true));

        this.adapter.register(ServiceTagModel.class, new TagItemViewBinder());

        // Question rows route their clicks to `askFreeQuestion`.
        this.adapter.register(IMShopCartModel.QuestionModel.class, new ShopCartQuestionAdapter(questionModel -> askFreeQuestion(questionModel)));
    }
}
