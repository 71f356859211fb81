/*
 * Wraps topic-related network calls and local reading history for one LifecycleOwner, and reports
 * results through listener fields that callers set. Most public methods build an Rx request from
 * TopicApi or TopicInviteApi, apply ProviderFactory.create(), and hand the subscription to
 * addRequest. A private handler then forwards the outcome to the matching listener. The
 * paged-list, topic-list, answer-list, history and operation listeners receive null when their
 * request fails, so callers can tell failure from an empty model. History records are read and
 * written through HistoryViewModel on the io scheduler, with results delivered on the main thread.
 */
package com.lanvovo.dashi.topic;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.collect.HistoryViewModel;
import com.lanvovo.dashi.service.collect.HistoryViewModelFactory;
import com.lanvovo.dashi.service.collect.persistence.HistoryModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.answer.model.TopicAnswerDetailModel;
import com.lanvovo.dashi.topic.api.TopicApi;
import com.lanvovo.dashi.topic.api.TopicInviteApi;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicAnswerListModel;
import com.lanvovo.dashi.topic.topiclist.SortTypeEnum;
import com.talvavan.lingjidashi.base.lib.analytics.TrackingEvents;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpStartCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ViewModelUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class TopicClient extends BaseClient {
    /**
     * Looked up by router path in the constructor and may be null; followTeacher checks this
     * before use.
     */
    private MineService mineService;
    /**
     * Every listener field below starts null and is replaced by its setter; a null listener means
     * that result is dropped without notice.
     */
    private FollowListener followListener;
    private UserListListener userListListener;
    private PagedListListener pagedListListener;
    private AnswerListListener answerListListener;
    private RefreshListener refreshListener;
    private CompleteListener completeListener;
    private OperationListener operationListener;
    private HistoryListener historyListener;
    private TopicListListener topicListListener;
    /**
     * Scoped to the LifecycleOwner passed to the constructor; backs loadTopicTags and the
     * save-to-history flow.
     */
    private HistoryViewModel historyViewModel;

    public TopicClient(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // ViewModelUtils binds the view model to the owner, so repeated clients for the same owner
        // would share the same HistoryViewModel instance.
        historyViewModel = ViewModelUtils.setupViewModel(lifecycleOwner, HistoryViewModelFactory.getInstance()).get(HistoryViewModel.class);
        mineService = (MineService) NavigationHelper.navigate("/mines/main");
    }

    /**
     * Error path for likeReply: besides the network-error notice, it passes null to
     * answerListListener so the listener still gets a call when the request throws.
     */
    private void reportError(Throwable it) throws Exception {
        showNetError();
        if (null != answerListListener) {
            answerListListener.onAnswerList(null);
        }
    }

    /**
     * handleResult gets no follow-up action here, and the listener is called directly afterwards
     * with the raw model. The listener therefore receives every response and must check it itself.
     */
    private void handleAnswerList(HttpModel<TopicAnswerListModel> it) throws Exception {
        handleResult(it, null);
        if (null != answerListListener) {
            answerListListener.onAnswerList(it);
        }
    }

    /**
     * Shared error path for loadTopicDetail: it ends the loading state started in that method
     * before showing the network error.
     */
    private void handleError(Throwable it) throws Exception {
        cancelLoading();
        showNetError();
    }

    /**
     * Only one party is notified: an explicit callback wins over completeListener. For example,
     * with callback == null and completeListener set, onComplete runs; with both set, only
     * callback.onSuccess(true) runs. The notification is passed to handleResult as a Runnable, so
     * whether it runs is up to handleResult.
     */
    private void handleSuccess(HttpSuccessCallback<Boolean> callback, HttpModel<Boolean> last) throws Exception {
        cancelLoading();
        handleResult(last, () -> {
            if (null != callback) {
                callback.onSuccess(true);
            } else if (null != completeListener) {
                completeListener.onComplete();
            }
        });
    }

    private void handleListError(Throwable it) throws Exception {
        if (null != pagedListListener) {
            pagedListListener.onPagedList(null);
        }
    }

    /**
     * Unlike handleUserList, the model goes to the listener without passing through handleResult.
     */
    private void handleListResult(HttpModel<HttpListModel<TopicAllItemModel>> it) throws Exception {
        if (null != pagedListListener) {
            pagedListListener.onPagedList(it);
        }
    }

    /**
     * The listener call is wrapped as the Runnable for handleResult. No error consumer here
     * reaches userListListener, so a failed request leaves the listener uncalled.
     */
    private void handleUserList(HttpModel<List<User>> it) throws Exception {
        handleResult(it, () -> {
            if (null != userListListener) {
                userListListener.onUserList(it);
            }
        });
    }

    private void handleTopicList(HttpModel<HttpListModel<TopicAllItemModel>> it) throws Exception {
        if (null != topicListListener) {
            topicListListener.onTopicList(it);
        }
    }

    private void handleTopicListError(Throwable throwable) throws Exception {
        if (null != topicListListener) {
            topicListListener.onTopicList(null);
        }
    }

    /**
     * Tags the client with topicId, shows loading and calls TopicApi.followTopic. The result goes
     * through handleSuccess, and failures go through handleError, which both cancel the loading
     * state.
     */
    public void loadTopicDetail(String topicId, String articleId, HttpSuccessCallback<Boolean> callback2) {
        addTag(topicId);
        showLoading();
        addRequest(TopicApi.followTopic(getActivity(), topicId, articleId)
                .compose(ProviderFactory.create())
                .subscribe(it -> handleSuccess(callback2, it), this::handleError)
        );
    }

    /**
     * The page number is passed through unchanged, and the result reaches pagedListListener raw or
     * as null on error.
     */
    public void loadTopicList(String topicId, SortTypeEnum sortType, int page) {
        addTag(topicId);
        addRequest(TopicInviteApi.getTopicList(getActivity(), topicId, sortType, page)
                .compose(ProviderFactory.create())
                .subscribe(this::handleListResult, this::handleListError)
        );
    }

    /**
     * Calls TopicApi.getTopicAnswers with the given status, and reports through answerListListener
     * via handleAnswerList or reportError.
     */
    public void likeReply(String topicId, String articleId, int status) {
        addTag(topicId);
        addRequest(TopicApi.getTopicAnswers(getActivity(), topicId, articleId, status)
                .compose(ProviderFactory.create())
                .subscribe(this::handleAnswerList, this::reportError)
        );
    }

    /**
     * Uses the callback form of TopicApi.deleteTopic rather than an Rx chain, so nothing is passed
     * to addRequest for this call.
     */
    public void subscribeTopic(String userId, String topicId) {
        addTag(userId);
        TopicApi.deleteTopic(getActivity(), userId, topicId, new HttpSuccessCallback<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                // refreshList is the anonymous class's own private method, handed to handleResult
                // as the follow-up action that triggers refreshListener.
                handleResult(model, this::refreshList);
            }

            @Override
            public void onError() {
                showNetError();
            }

            private void refreshList() {
                if (null != refreshListener) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    public void queryTopicDetail(String topicId, TopicDetailModel model) {
        StringBuilder requestSearch = new StringBuilder();
        // Errors go to RxClickUtils.errorConsumer(), not to any listener of this class.
        addRequest(TopicApi.getTagUsers(getActivity(), topicId, requestSearch.toString())
                .compose(ProviderFactory.create())
                .subscribe(this::handleUserList, RxClickUtils.errorConsumer())
        );
    }

    /**
     * Loads every stored history record off the main thread. An error is reported as
     * onHistoryList(null), so listeners must handle null as well as a list.
     */
    public void loadTopicTags() {
        addRequest(historyViewModel.getAll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (null != historyListener) {
                        historyListener.onHistoryList(list);
                    }
                }, throwable -> {
                    if (null != historyListener) {
                        historyListener.onHistoryList(null);
                    }
                })
        );
    }

    /**
     * Calls TopicApi.getCollectedTopics with the two counts, and passes the result or null to
     * topicListListener.
     */
    public void loadTopicAnswerList(String articleId, int supportNumber, int commentNumber) {
        addRequest(TopicApi.getCollectedTopics(getActivity(), articleId, supportNumber, commentNumber)
                .compose(ProviderFactory.create())
                .subscribe(this::handleTopicList, this::handleTopicListError)
        );
    }

    /**
     * Calls TopicApi.inviteTeacher. On success the listener call is wrapped in handleResult, while
     * any throwable reaches the listener at once as onResult(null).
     */
    public void submitAnswer(String content, String topicId, String articleId) {
        addRequest(TopicApi.inviteTeacher(getActivity(), content, topicId, articleId)
                .compose(ProviderFactory.create())
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel it) throws Exception {
                        handleResult(it, new Runnable() {
                            @Override
                            public void run() {
                                if (null != operationListener) {
                                    operationListener.onResult(it);
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) throws Exception {
                        if (null != operationListener) {
                            operationListener.onResult(null);
                        }
                    }
                })
        );
    }

    /**
     * Listeners extend Request2, so each setter also registers the new listener with BaseClient
     * through addRequest. Calling a setter twice registers both listeners, but only the last one
     * is kept in the field.
     */
    public void setFollowListener(FollowListener listener) {
        followListener = listener;
        addRequest(listener);
    }

    public void setPagedListListener(PagedListListener listener) {
        pagedListListener = listener;
        addRequest(listener);
    }

    public void setCompleteListener(CompleteListener listener) {
        completeListener = listener;
        addRequest(listener);
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
        addRequest(listener);
    }

    public void setAnswerListListener(AnswerListListener listener) {
        answerListListener = listener;
        addRequest(listener);
    }

    public void setUserListListener(UserListListener listener) {
        userListListener = listener;
        addRequest(listener);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
        addRequest(operationListener);
    }

    public void setHistoryListener(HistoryListener listener) {
        historyListener = listener;
        addRequest(listener);
    }

    public void setTopicListListener(TopicListListener listener) {
        topicListListener = listener;
        addRequest(listener);
    }

    /**
     * Returns silently when the router gave no MineService. teacherId is wrapped in a one-element
     * list for reqFollow, together with the true flag.
     */
    public void followTeacher(String accId, String teacherId) {
        if (null == mineService) {
            return;
        }
        addTag(accId);
        mineService.reqFollow(getActivity(), accId, Collections.singletonList(teacherId), true, new HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
            @Override
            public void onSuccess(HttpModel<List<FollowTeaRrequestModel>> model) {
                // followListener fires only when BaseClient.isSuccess accepts the model; a failed
                // response produces no callback.
                if (BaseClient.isSuccess(model)) {
                    if (null != followListener) {
                        followListener.onFollow();
                    }
                }
            }
        });
    }

    public void openReportPage(String articleId, String topicId, String replyId) {
        // The base URL comes from AppConfig key "report_url", with
        // TrackingEvents.DEFAULT_REPORT_URL used when that key is absent. For example, with base B
        // and replyId "42", the routed URL is B?from=article&articleId=42.
        String urlState = AppConfig.getInstance().getString("report_url", TrackingEvents.DEFAULT_REPORT_URL);
        String url = urlState + "?from=article&articleId=" + replyId;
        HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        homeService.routerUrl(url);
    }

    public void loadAnswerList(String uid, String id) {
        // Calls TopicApi.postTopicAction. On success handleSubmit passes showReportSuccess to
        // handleResult, and any error only shows the network-error notice.
        addRequest(TopicApi.postTopicAction(getActivity(), uid, id).compose(ProviderFactory.create()).subscribe(it -> handleSubmit(id, it), it -> showNetError()));
    }

    private void handleSubmit(String id, HttpModel<Boolean> it) throws Exception {
        handleResult(it, () -> showReportSuccess(id));
    }

    /**
     * Sends the report analytics event for id, then shows a fixed toast on the current activity.
     */
    private void showReportSuccess(String id) {
        TopicAnalytics.sendReportTopic(id);
        ToastUtils2.showToast(getActivity(), "举报成功");
    }

    /**
     * Builds a HistoryModel from the answer's reply and topic parts: the reply supplies the id,
     * description and type fields, and the topic supplies the title. Cover and user are stored as
     * JSON strings. The record is keyed by globalType, funcType and targetId.
     */
    public void saveAnswerToHistory(TopicAnswerDetailModel result) {
        if (null != historyViewModel) {
            TopicDetailModel topicModel = result.getTopic();
            TopicAllItemModel answerModel = result.getReply();
            final HistoryModel model = new HistoryModel();
            model.setTargetId(answerModel.getId());
            model.setTitle(topicModel.getTitle());
            model.setContent(answerModel.getDescription());
            model.setCovers(GsonUtils.toJson(answerModel.getCover()));
            model.setUserInfo(GsonUtils.toJson(answerModel.getUser()));
            model.setGlobalType(answerModel.getGlobalType());
            model.setFuncType(answerModel.getFuncType());
            // If a record with the same key is found, it is deleted by its row id and the new one
            // saved, so the answer has one fresh entry. If the lookup signals an error, the model
            // is saved directly. The delete and save run as separate subscriptions.
            addRequest(historyViewModel.findByTarget(model.getGlobalType(), model.getFuncType(), model.getTargetId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(item -> {
                        deleteHistory(item.getId());
                        saveHistory(model);
                    }, throwable -> saveHistory(model))
            );
        }
    }

    /**
     * Results and errors are deliberately ignored; the subscription is still passed to addRequest
     * like the others.
     */
    private void deleteHistory(long id) {
        addRequest(historyViewModel.deleteById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // do nothing
                }, throwable -> {
                    // do nothing
                })
        );
    }

    private void saveHistory(HistoryModel model) {
        addRequest(historyViewModel.save(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // do nothing
                }, throwable -> {
                    // do nothing
                })
        );
    }

    /**
     * Each listener interface extends Request2, which is what lets the setters pass it to
     * addRequest. Each declares one callback, whose argument is null on failure where the client
     * sends null.
     */
    public interface AnswerListListener extends Request2 {
        void onAnswerList(HttpModel<TopicAnswerListModel> model);
    }

    public interface PagedListListener extends Request2 {
        void onPagedList(HttpModel<HttpListModel<TopicAllItemModel>> model);
    }

    public interface CompleteListener extends Request2 {
        void onComplete();
    }

    public interface RefreshListener extends Request2 {
        void onRefresh();
    }

    public interface FollowListener extends Request2 {
        void onFollow();
    }

    public interface UserListListener extends Request2 {
        void onUserList(HttpModel<List<User>> model);
    }

    public interface OperationListener extends Request2 {
        void onResult(HttpModel result);
    }

    public interface HistoryListener extends Request2 {
        void onHistoryList(List<HistoryModel> list);
    }

    public interface TopicListListener extends Request2 {
        void onTopicList(HttpModel<HttpListModel<TopicAllItemModel>> result);
    }
}
