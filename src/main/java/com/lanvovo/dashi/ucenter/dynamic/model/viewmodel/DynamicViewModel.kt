/*
 * Holds the screen state for one dynamic post and sends each user action on it to DynamicApi. Most
 * calls run on an IO thread, deliver results on the main thread, and are bound to the caller's
 * LifecycleOwner. Results reach the UI either through the MutableLiveData fields or through
 * callbacks supplied by the caller. loadDynamicDetail is the central path: it fetches the detail,
 * the first comment page and sometimes a teacher card, then builds a single Items list for the
 * screen. deleteDynamic works on the detail cached in mDynamicDetail, so it depends on a
 * successful detail load having happened first.
 */
package com.lanvovo.dashi.ucenter.dynamic.model.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.comment.model.CommentListModel
import com.lanvovo.dashi.comment.model.CommentModel
import com.lanvovo.dashi.comment.model.CommentStatusModel
import com.lanvovo.dashi.comment.model.CommentTitleModel
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel
import com.lanvovo.dashi.ucenter.dynamic.DynamicApi
import com.lanvovo.dashi.ucenter.tcenter.model.DynamicLikeModel
import com.talvavan.base.ext.bindToLifecycle
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder
import com.talvavan.lingjidashi.base.lib.event.RxBus
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.addimg.Images
import com.talvavan.lingjidashi.base.lib.list.empty.Space
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2
import com.shuyu.textutillib.model.UserModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import me.drakeet.multitype.Items

/**
 * 动态数据中转
 */
class DynamicViewModel(application: Application) : AndroidViewModel(application) {

    val mInputComment by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<String>() }
    /**
     * Holds the combined list built by loadDynamicDetail together with the total number of comment
     * pages. Once created, the same instance is updated in place on later loads. Null is posted
     * here when the detail load fails.
     */
    val mDynamicDetailRepository by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<DynamicDetailRepository>() }
    /**
     * Receives the comment pages that loadComments fetches. Only responses that pass the success
     * check are posted here.
     */
    val mDynamicCommentList by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<CommentListModel>() }
    /**
     * Set when the detail loads successfully, and read back through currentDynamic when the post
     * is deleted.
     */
    val mDynamicDetail by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<TopicAllItemModel>() }
    /**
     * Index in the built Items list of the first comment-related row, which is the title or the
     * empty-status row. It is updated only when the comment request succeeds.
     */
    val mFirstCommentPosition = MutableLiveData(0)
    val mTeacherCard by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<TopicTeacherCardModel>() }

    /**
     * Starts false and afterwards always takes the server's isLike value; it is never toggled
     * locally.
     */
    val mDynamicLike = MutableLiveData(false)

    /**
     * Returns null until loadDynamicDetail has stored a detail.
     */
    private fun currentDynamic(): TopicAllItemModel? {
        return this.mDynamicDetail.value
    }

    private fun context() = AppContextHolder.get().getContext()

    /**
     * 举报动态
     */
    fun reportDynamic(id: String, lifeOwner: LifecycleOwner) {
        // The success toast shows only when the stream emits; errors go to the shared error
        // consumer instead.
        DynamicApi.reportDynamic(this.context(), DynamicViewModel::class.java.name, id)
            .ioToMain()
            .bindToLifecycle(lifeOwner)
            .subscribe(Consumer<HttpModel<Any>> {
                ToastUtils2.showToast(this.getApplication(), "举报成功")
            }, RxClickUtils.getErrorConsumer())
    }

    /**
     * 分享成功回调
     */
    fun shareDynamic(dynamicId: String?, groupId: String, lifeOwner: LifecycleOwner, routeGroup: () -> Unit) {
        // routeGroup runs once for each value the share request emits, and it does not run on
        // error.
        DynamicApi.shareDynamicToGroup(this.context(), dynamicId, groupId)
            .ioToMain()
            .bindToLifecycle(lifeOwner)
            .subscribe(Consumer<Any> { routeGroup() }, RxClickUtils.getErrorConsumer())
    }

    /**
     * 回复评论
     */
    fun replyDynamic(activity: Activity?,
                     lifeOwner: LifecycleOwner,
                     tag: String,
                     realText: String,
                     parentId: String?,
                     sourceId: String?, realUserList: List<UserModel?>,
                     callBackObject: ValueCallback2<TopicAllItemModel?>) {
        // The observer keeps no Disposable, because disposal is left to bindToLifecycle.
        DynamicApi.sendComment(activity, tag, realText, parentId, sourceId, realUserList)
            .ioToMain()
            .bindToLifecycle(lifeOwner)
            .subscribe(object : Observer<HttpModel<TopicAllItemModel>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(model: HttpModel<TopicAllItemModel>) {
                    // Unlike publishDynamic, this stream has no HttpModelCheckFunction step, so
                    // the callback receives the data of whatever response arrives.
                    callBackObject.onCallback(model.data)
                }

                override fun onError(e: Throwable) {
                    // Every error reaches the caller as a null value, so null is the callback's
                    // failure signal.
                    callBackObject.onCallback(null)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 发布动态
     */
    fun publishDynamic(activity: Activity?,
                       lifeOwner: LifecycleOwner,
                       tag: String,
                       realText: String,
                       images: List<Images?>?,
                       realUserList: List<UserModel?>,
                       callBackObject: ValueCallback2<TopicAllItemModel?>) {
        // Each response passes through HttpModelCheckFunction before its data is unwrapped, so the
        // observer only handles TopicAllItemModel values.
        DynamicApi.publishDynamic(activity, tag, realText, images, realUserList)
            .map(HttpModelCheckFunction())
            .map { it.data }
            .ioToMain()
            .bindToLifecycle(lifeOwner)
            .subscribe(object : Observer<TopicAllItemModel> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(model: TopicAllItemModel) {
                    callBackObject.onCallback(model)
                }

                override fun onError(e: Throwable) {
                    // Any error, including one thrown in the two map steps, reaches the caller as
                    // a null value.
                    callBackObject.onCallback(null)
                }

                override fun onComplete() {
                }
            })
    }


    /**
     * 点赞
     */
    fun likeDynamic(lifeOwner: LifecycleOwner, id: String) {
        // The like state comes from the response's data, so the UI reflects what the server
        // reports.
        DynamicApi.likeDynamic(this.context(), DynamicViewModel::class.java.name, id)
            .ioToMain()
            .bindToLifecycle(lifeOwner)
            .subscribe(Consumer<HttpModel<DynamicLikeModel>> { dynamicLikeModelHttpModel: HttpModel<DynamicLikeModel> ->
                this.mDynamicLike.value = dynamicLikeModelHttpModel.data.isLike
            }, RxClickUtils.getErrorConsumer())
    }

    /**
     * 拉取评论列表
     */
    fun loadComments(lifeOwner: LifecycleOwner, id: String, page: Int) {
        // Page 1 is already requested inside loadDynamicDetail; this method serves any page the
        // caller passes in. Failed responses are dropped without a post.
        DynamicApi.getCommentList(this.context(), DynamicViewModel::class.java.name, id, page)
            .ioToMain()
            .bindToLifecycle(lifeOwner)
            .subscribe(Consumer<HttpModel<CommentListModel>> { commentModelHttpModel: HttpModel<CommentListModel> ->
                if (HttpErrorUtils.checkSuccess(commentModelHttpModel)) {
                    this.mDynamicCommentList.postValue(commentModelHttpModel.data)
                }
            }, RxClickUtils.getErrorConsumer())
    }

    /**
     * 删除评论
     */
    fun deleteComment(lifeOwner: LifecycleOwner, id: String, cid: String) {
        // The success consumer does nothing and no LiveData is changed, so the caller must remove
        // the comment from its own list.
        DynamicApi.deleteComment(this.context(), DynamicViewModel::class.java.name, id, cid)
            .ioToMain()
            .bindToLifecycle(lifeOwner)
            .subscribe(Consumer<HttpModel<*>> { }, RxClickUtils.getErrorConsumer())
    }

    /**
     * 插入评论
     */
    fun insertComment(lifeOwner: LifecycleOwner,
                      id: String,
                      content: String,
                      insertComment: (CommentModel) -> Unit) {

        // The callback receives the server's version of the new comment rather than one built
        // locally.
        DynamicApi.addComment(this.context(), DynamicViewModel::class.java.name, id, content)
            .ioToMain()
            .bindToLifecycle(lifeOwner)
            .subscribe(Consumer<HttpModel<CommentModel>> { insertComment(it.data) }, RxClickUtils.getErrorConsumer())

    }

    /**
     * 获取动态详情以及评论数据
     */
    fun loadDynamicDetail(lifeOwner: LifecycleOwner, id: String) {
        // concat keeps source order, so index 0 is the detail; the check below still tests its
        // type before casting.
        Observable.concat(
                DynamicApi.getDynamicInfo(this.context(), DynamicViewModel::class.java.name, id),
                DynamicApi.getCommentList(this.context(), DynamicViewModel::class.java.name, id, 1)
                    .onErrorReturnItem(HttpModel()))
            .toList()
            .toObservable()
            .flatMap(object : Function<List<HttpModel<out Serializable>>, ObservableSource<List<HttpModel<out Serializable>>>> {
                // Decides whether a teacher card should also be fetched. When it is not fetched,
                // the list passes through unchanged.
                override fun apply(httpModels: List<HttpModel<out Serializable>>): ObservableSource<List<HttpModel<out Serializable>>>? {
                    // The card is fetched only when both responses arrived and the detail
                    // succeeded with TopicAllItemModel data. Otherwise the two responses pass
                    // through as they are.
                    if (httpModels.size != 2 || !httpModels[0].success() || !(httpModels[0].data is TopicAllItemModel)) {
                        return Observable.just(httpModels)
                    }

                    with(httpModels[0].data as TopicAllItemModel) {
                        val user = this.user
                        // The card is requested only for an author whose id is not empty and whose
                        // userType equals 2.
                        if (user != null && !TextUtils.isEmpty(user.id) && user.userType == 2) {
                            // If the card request fails, onErrorReturn falls back to the original
                            // two-item list, so the page still loads without a card.
                            return DynamicApi.getTopicTeacherCard(this@DynamicViewModel.context(), DynamicViewModel::class.java.name, user.id, this.tagId)
                                .flatMap { cardModel ->
                                    // 老师卡片作为第三项追加在详情和评论之后
                                    val models = ArrayList<HttpModel<out Serializable>>(httpModels)
                                    models.add(cardModel)
                                    Observable.just<List<HttpModel<out Serializable>>>(models)
                                }
                                .onErrorReturn { httpModels }
                        } else {
                            return Observable.just(httpModels)
                        }
                    }
                }
            })
            .compose(ProviderFactory.create())
            .compose(LifecycleTransformers.bindLifecycle(lifeOwner))
            .subscribe(object : Consumer<List<HttpModel<out Serializable>>> {
                // Builds the screen rows in this order: the detail, then either a comment title
                // followed by the comments or a single status row. For example, a successful
                // detail with 5 comments gives 7 rows.
                override fun accept(httpModels: List<HttpModel<out Serializable>>) {
                    // Stays 0 when the comment request failed or returned no comments.
                    var allPager = 0
                    val items = Items()
                    // If the detail failed, nothing is added for it, so the comment rows start at
                    // index 0.
                    if (HttpErrorUtils.checkSuccess(httpModels[0])) {
                        val allItemModel = httpModels[0].data as TopicAllItemModel
                        mDynamicDetail.value = allItemModel
                        items.add(allItemModel)
                    }
                    if (HttpErrorUtils.checkSuccess(httpModels[1])) {
                        // Set before any comment row is added. It is 1 when the detail row is
                        // present and 0 when it is not.
                        mFirstCommentPosition.value = items.size
                        val temp = httpModels[1].data as CommentListModel
                        val commentModels = temp.list
                        // An empty comment list still produces one row, a CommentStatusModel, in
                        // place of the title and the comments.
                        if (!ListUtils.isEmpty(commentModels)) {
                            val totalCount = temp.pager.totalCount
                            allPager = temp.pager.totalPage
                            items.add(CommentTitleModel.genNorTitle(context(), totalCount))
                            items.addAll(commentModels)
                        } else {
                            items.add(CommentStatusModel())
                        }
                    }
                    // The card goes in at index 1, right after the detail, and a Space at index 2;
                    // this pushes the comment title and comments down by two.
                    // mFirstCommentPosition was set before this insert, so it is moved down by two
                    // afterwards. Example: with the detail present it goes from 1 to 3.
                    if (httpModels.size == 3 && HttpErrorUtils.checkSuccess(httpModels[2])) {
                        // Three responses exist only when the detail succeeded, so index 1 always
                        // falls right after the detail row.
                        val card = httpModels[2].data as TopicTeacherCardModel
                        mTeacherCard.value = card
                        items.add(1, card) //添加老师卡片
                        /*将评论的第一条数据向后推一下*/
                        items.add(2, Space())
                        // The shift applies only when the comment request succeeded, because the
                        // position was set only in that case.
                        if (HttpErrorUtils.checkSuccess(httpModels[1])) {
                            mFirstCommentPosition.value = (mFirstCommentPosition.value ?: 0) + 2
                        }
                    }
                    // Reusing the existing repository means observers receive the same object
                    // again, now holding the new items and page count.
                    var dynamicDetailRepository: DynamicDetailRepository? = mDynamicDetailRepository.value
                    if (dynamicDetailRepository == null) {
                        dynamicDetailRepository = DynamicDetailRepository(items, allPager)
                    } else {
                        dynamicDetailRepository.setItems(items)
                        dynamicDetailRepository.setTotalPage(allPager)
                    }
                    // postValue is used here, so the update reaches observers on the main thread
                    // later, not immediately.
                    this@DynamicViewModel.mDynamicDetailRepository.postValue(dynamicDetailRepository)
                }

            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    // A null value tells observers that the whole load failed; they must handle
                    // null.
                    this@DynamicViewModel.mDynamicDetailRepository.postValue(null)
                }
            })
    }

    /**
     * 删除动态
     */
    fun deleteDynamic(id: String, lifeOwner: LifecycleOwner) {
        DynamicApi.deleteDynamic(this.context(), DynamicViewModel::class.java.name, id)
            .ioToMain()
            .bindToLifecycle(lifeOwner)
            .subscribe(Consumer<HttpModel<Any>> {
                // Marks the cached detail as deleted by setting status to 0 and clearing the
                // content, then broadcasts it under "key_dynamic_del" and reposts it. If no detail
                // was ever loaded, null is sent both on the bus and to the LiveData.
                val topicAllItemModel = this.currentDynamic()
                topicAllItemModel?.status = 0
                topicAllItemModel?.content = ""
                RxBus.getDefault().post("key_dynamic_del", topicAllItemModel)
                ToastUtils2.showToast(this.getApplication(), "删除成功")
                this.mDynamicDetail.postValue(topicAllItemModel)
            }, RxClickUtils.getErrorConsumer())
    }

}
