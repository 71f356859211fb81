/*
 * Wraps the topic-answer network calls for one lifecycle owner. Each request method builds an
 * RxJava call from TopicApi, TopicInviteApi or CommentApi, passes it through
 * ProviderFactory.create(), registers the subscription with addRequest, and hands the response to
 * one private handler. Handlers forward to whichever listener field its setter filled, so a setter
 * must run before the response arrives or that result is dropped. Most handlers pass the model
 * through the inherited handleResult before notifying, while the detail and teacher-card handlers
 * notify directly. Errors in the single-call requests go to BaseClient.showNetError, while
 * requestAnswerDetail reports failure as a null list.
 */
package com.lanvovo.dashi.topic.answer;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.comment.CommentApi;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.api.TopicApi;
import com.lanvovo.dashi.topic.api.TopicInviteApi;
import com.lanvovo.dashi.topic.TopicClient;
import com.lanvovo.dashi.topic.answer.model.TopicAnswerDetailModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.List;

public class TopicAnswerClient extends TopicClient {
    /**
     * One slot per result. Each stays null until its setter runs, and every handler checks for
     * null before calling it.
     */
    private ViewListener viewListener;
    private DetailListener detailListener;
    private UserListListener userListListener;
    private TeacherCardListener teacherCardListener;
    private AnswerListener answerListener;
    private ItemListener itemListener;
    private AllItemListener allItemListener;
    private ListListener listListener;

    public interface AllItemListener extends Request2 {
        void onAllItem(TopicAllItemModel model);
    }

    public interface ListListener extends Request2 {
        void onListSuccess();
    }

    public interface ViewListener extends Request2 {
        void onViewSuccess();
    }

    public interface DetailListener extends Request2 {
        void onDetail(TopicAllItemModel model, String answerId);
    }

    /**
     * On success the list holds the responses in order: the answer detail, then the comment list,
     * then a teacher card when one was fetched and had data.
     */
    public interface UserListListener extends Request2 {
        /**
         * @param list 请求失败时为 null
         */
        void onUserList(List<HttpModel<? extends Serializable>> list);
    }

    public interface AnswerListener extends Request2 {
        void onAnswerSuccess();
    }

    public interface TeacherCardListener extends Request2 {
        void onTeacherCard(HttpModel<TopicTeacherCardModel> model);
    }

    public interface ItemListener extends Request2 {
        void onItemSuccess();
    }

    /** The answer editor's results: an edited answer (with the HTML sent) and a new one. */
    public interface AnswerCallback extends DetailListener, AllItemListener {
    }

    /**
     * Registers one object for two results, the editTopicAnswer detail and the publishViewpoint
     * item. It replaces any listener set earlier through setDetailListener or setAllItemListener.
     */
    public void setAnswerCallback(AnswerCallback callback) {
        setDetailListener(callback);
        setAllItemListener(callback);
    }

    public TopicAnswerClient(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 同时请求观点详情与评论；老师的观点再追加老师卡片（失败时忽略卡片）
     */
    public void requestAnswerDetail(final String userId, final String mainTagId, final int tagId) {
        addTag(userId);
        // concat subscribes to the answer-detail call first and the comment-list call after it,
        // and toList collects their responses in that order, so index 0 is the answer detail.
        addRequest(Observable.<HttpModel<? extends Serializable>>concat(
                TopicInviteApi.getAnswerDetail(
                        getActivity(), userId, mainTagId
                ),
                CommentApi.getCommentList(
                        getActivity(), userId, mainTagId, "topic", "viewpoint_comment", tagId
                )
        ).toList().toObservable()
                .flatMap(new Function<List<HttpModel<? extends Serializable>>, ObservableSource<List<HttpModel<? extends Serializable>>>>() {
                    @Override
                    public ObservableSource<List<HttpModel<? extends Serializable>>> apply(List<HttpModel<? extends Serializable>> list) throws Exception {
                        // A list with any count other than two skips the teacher-card lookup and
                        // is passed on unchanged.
                        if (list != null && list.size() == 2) {
                            HttpModel<? extends Serializable> model = list.get(0);
                            if (model.success()) {
                                if (model.getData() instanceof TopicAnswerDetailModel) {
                                    TopicAnswerDetailModel topicAnswerDetailModel = (TopicAnswerDetailModel) model.getData();
                                    User user = topicAnswerDetailModel.getUser();
                                    // A card is fetched only when the author has a non-empty id
                                    // and userType is 2. With userType 1, for example, the
                                    // two-item list is emitted as is.
                                    if (user != null && !TextUtils.isEmpty(user.getId()) && topicAnswerDetailModel.getUserType() == 2) {
                                        return TopicInviteApi.getTeacherCard(
                                                getActivity(), userId, user.getId(), topicAnswerDetailModel.getTagId()
                                        ).flatMap(new Function<HttpModel<TopicTeacherCardModel>, ObservableSource<List<HttpModel<? extends Serializable>>>>() {
                                            @Override
                                            public ObservableSource<List<HttpModel<? extends Serializable>>> apply(HttpModel<TopicTeacherCardModel> model) throws Exception {
                                                // A card response with null data is not appended, so
                                                // the list stays at two items.
                                                if (model.getData() != null) {
                                                    list.add(model);
                                                }
                                                return Observable.just(list);
                                            }
                                        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<HttpModel<? extends Serializable>>>>() {
                                            // A teacher-card failure does not fail the whole
                                            // request; the list without the card still reaches the
                                            // listener.
                                            @Override
                                            public ObservableSource<? extends List<HttpModel<? extends Serializable>>> apply(Throwable throwable) throws Exception {
                                                return Observable.just(list);
                                            }
                                        });
                                    }
                                    return Observable.just(list);
                                }
                                return Observable.just(list);
                            }
                            return Observable.just(list);
                        }
                        return Observable.just(list);
                    }
                })
                .compose(ProviderFactory.create())
                .subscribe(new Consumer<List<HttpModel<? extends Serializable>>>() {
                    @Override
                    public void accept(List<HttpModel<? extends Serializable>> list) throws Exception {
                        if (userListListener != null) {
                            userListListener.onUserList(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failure of the answer-detail or comment call ends here, and the listener
                    // gets null instead of a list.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (userListListener != null) {
                            userListListener.onUserList(null);
                        }
                    }
                }));
    }

    /**
     * Calls editTopicAnswer and hands answerId to onDetailResult together with the response, so
     * the listener can tell which answer it belongs to.
     */
    public void requestItemDetail(String tpId, String tagId, String answerId) {
        addRequest(TopicApi.editTopicAnswer(getActivity(), tpId, tagId, answerId)
                .compose(ProviderFactory.create()).subscribe(
                        model -> onDetailResult(answerId, model),
                        throwable -> BaseClient.showNetError()
                ));
    }

    /**
     * Calls deleteAnswer with tagId and tpId. The response goes through handleResult, and
     * completion is reported to answerListener.
     */
    public void requestItemList(String tagId, String tpId) {
        addRequest(TopicApi.deleteAnswer(getActivity(), tagId, tpId)
                .compose(ProviderFactory.create())
                .subscribe(
                        model -> onItemResult(model),
                        throwable -> BaseClient.showNetError()
                ));
    }

    /**
     * Passes the literal "tag" where requestAnswerDetail passes the user id. The response goes to
     * teacherCardListener without a handleResult check.
     */
    public void requestTagCard(String id, String tpId) {
        addRequest(TopicInviteApi.getTeacherCard(getActivity(), "tag", id, tpId)
                .compose(ProviderFactory.create())
                .subscribe(
                        model -> onTeacherCardResult(model),
                        throwable -> BaseClient.showNetError()
                ));
    }

    /**
     * Each setter stores the listener and also hands it to addRequest, registering it with the
     * base client alongside the subscriptions.
     */
    public void setViewListener(ViewListener l) {
        viewListener = l;
        addRequest(l);
    }

    public void setDetailListener(DetailListener l) {
        detailListener = l;
        addRequest(l);
    }

    public void setUserListListener(UserListListener l) {
        userListListener = l;
        addRequest(l);
    }

    public void setTeacherCardListener(TeacherCardListener l) {
        teacherCardListener = l;
        addRequest(l);
    }

    public void setAnswerListener(AnswerListener l) {
        answerListener = l;
        addRequest(l);
    }

    public void setItemListener(ItemListener l) {
        itemListener = l;
        addRequest(l);
    }

    public void setAllItemListener(AllItemListener l) {
        allItemListener = l;
        addRequest(l);
    }

    public void setListListener(ListListener l) {
        listListener = l;
        addRequest(l);
    }

    /**
     * Calls likeAnswer with the page number. After handleResult, completion is reported to
     * viewListener.
     */
    public void requestDetailPage(String id, String tpId, int page) {
        addRequest(TopicApi.likeAnswer(getActivity(), id, tpId, page)
                .compose(ProviderFactory.create())
                .subscribe(
                        model -> onViewResult(model),
                        throwable -> BaseClient.showNetError()
                ));
    }

    /**
     * Calls dislikeAnswer with itemId and itemType. After handleResult, completion is reported to
     * itemListener.
     */
    public void requestUserList(String id, String itemId, int itemType) {
        addRequest(TopicApi.dislikeAnswer(getActivity(), id, itemId, itemType)
                .compose(ProviderFactory.create())
                .subscribe(
                        model -> onUserListResult(model),
                        throwable -> BaseClient.showNetError()
                ));
    }

    /**
     * Calls voteTopicAnswer with type, id and page. After handleResult, completion is reported to
     * listListener.
     */
    public void requestHistory(String type, String id, int page) {
        addRequest(TopicApi.voteTopicAnswer(getActivity(), type, id, page)
                .compose(ProviderFactory.create())
                .subscribe(
                        model -> onAnswerResult(model),
                        throwable -> BaseClient.showNetError()
                ));
    }

    /**
     * Calls publishViewpoint. After handleResult, the response data reaches allItemListener as a
     * TopicAllItemModel.
     */
    public void requestTopicList(String tpId, String mainTagId, String answerId, String tagName) {
        addRequest(TopicApi.publishViewpoint(getActivity(), tpId, mainTagId, answerId, tagName)
                .compose(ProviderFactory.create())
                .subscribe(
                        model -> onListResult(model),
                        throwable -> BaseClient.showNetError()
                ));
    }

    /**
     * Skips handleResult, so detailListener gets the data whatever the response status. Data that
     * is not a TopicAllItemModel throws ClassCastException at the cast.
     */
    private void onDetailResult(String answerId, HttpModel model) throws Exception {
        if (detailListener != null) {
            detailListener.onDetail(
                    (TopicAllItemModel) model.getData(),
                    answerId
            );
        }
    }

    /**
     * Completion of the deleteAnswer response is reported to answerListener.
     */
    private void onItemResult(HttpModel model) throws Exception {
        handleResult(model, () -> onItemComplete());
    }

    private void onItemComplete() {
        if (answerListener != null) {
            answerListener.onAnswerSuccess();
        }
    }

    /**
     * Forwards the whole HttpModel, so the listener must check its status and data itself.
     */
    private void onTeacherCardResult(HttpModel model) throws Exception {
        if (teacherCardListener != null) {
            teacherCardListener.onTeacherCard(
                    model
            );
        }
    }

    /**
     * Completion of the voteTopicAnswer response is reported to listListener.
     */
    private void onAnswerResult(HttpModel model) throws Exception {
        handleResult(model, () -> onAnswerComplete());
    }

    private void onAnswerComplete() {
        if (listListener != null) {
            listListener.onListSuccess();
        }
    }

    /**
     * The lambda captures model so that onListComplete can read its data when handleResult runs
     * the completion.
     */
    private void onListResult(HttpModel model) throws Exception {
        handleResult(model, () -> onListComplete(model));
    }

    /**
     * Casts the data to TopicAllItemModel; any other data type throws ClassCastException here.
     */
    private void onListComplete(HttpModel model) {
        if (allItemListener != null) {
            allItemListener.onAllItem(
                    (TopicAllItemModel) model.getData()
            );
        }
    }

    /**
     * Completion of the likeAnswer response is reported to viewListener.
     */
    private void onViewResult(HttpModel model) throws Exception {
        handleResult(model, () -> onViewComplete());
    }

    private void onViewComplete() {
        if (viewListener != null) {
            viewListener.onViewSuccess();
        }
    }

    /**
     * Completion of the dislikeAnswer response is reported to itemListener.
     */
    private void onUserListResult(HttpModel model) throws Exception {
        handleResult(model, () -> onUserListComplete());
    }

    private void onUserListComplete() {
        if (itemListener != null) {
            itemListener.onItemSuccess();
        }
    }

}
