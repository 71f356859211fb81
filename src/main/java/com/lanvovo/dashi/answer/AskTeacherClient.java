/*
 * Wraps the ask-teacher network calls from AnswerApi for a lifecycle-bound screen. Most methods
 * just return the AnswerApi Observable and leave subscription and disposal to the caller. The two
 * load methods instead register the tag, subscribe through the ProviderFactory transformer and
 * hand the Disposable to BaseClient with addDisposable. They then report to the single Listener
 * stored by setListener. A reply that fails isSuccess is turned into an IllegalArgumentException
 * and sent down the same path as a transport error, so onError covers both.
 */
package com.lanvovo.dashi.answer;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherAttributeModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.answer.category.model.ServiceStatisticsModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 问老师接口请求
 */
public class AskTeacherClient extends BaseClient {

    /**
     * Read when each response arrives rather than when the request starts, so a listener set or
     * replaced mid-request gets the result; while it is null every callback is dropped.
     */
    private Listener listener;

    public AskTeacherClient(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 是否正常返回
     *
     * @param throwableConsumer 返回异常处理
     * @param listHttpModel     返回参数
     * @throws Exception 异常
     */
    private void dispatchTeacherModel(Consumer<Throwable> throwableConsumer, HttpModel<HttpListModel<ServiceAreaTeacherModel>> listHttpModel)
            throws Exception {
        // Serves as the onNext handler of loadServiceAreaTeachers; loadServerCategoryTeachers
        // repeats the same check inline for its own model type.
        if (isSuccess(listHttpModel)) {
            if (listener != null) {
                listener.onServiceAreaTeachersLoaded(listHttpModel);
            }
        } else {
            // The exception has no message, so the listener can tell this case from a transport
            // error only by its type.
            throwableConsumer.accept(new IllegalArgumentException());
        }
    }

    /**
     * 添加八字信息
     *
     * @param context 上下文
     * @return 返回数据
     */
    public Observable<HttpModel> addUserBazi(Context context, String gender1, AddUserBaziParamsModel anInt) {
        // The Observable is returned unsubscribed and is not passed to addDisposable, so the
        // caller owns subscription and disposal; the same holds for the other Observable-returning
        // methods here.
        return AnswerApi.addUserBazi(context, gender1, anInt);
    }

    /**
     * 获取八字信息
     *
     * @param context 上下文
     * @param uid     uid
     * @param token   token
     * @return 返回数据
     */
    public Observable<HttpModel<UserBaziInfoModel>> getUserBazi(Context context, String uid, String token) {
        return AnswerApi.getUserBaziInfo(context, uid, token);
    }

    /**
     * 获取服务统计
     *
     * @param context context
     * @return 返回参数
     */
    public Observable<HttpModel<ServiceStatisticsModel>> getServiceStatistics(Context context, String uid, String token) {
        return AnswerApi.getServiceStatistics(context, uid, token);
    }

    /**
     * Unlike the neighbouring methods, it passes only the uid and no token.
     */
    public Observable<HttpModel<ServiceAreaTeacherAttributeModel>> getServiceAreaTeacherAttribute(Context context, String uid) {
        return AnswerApi.getServiceAreaTeacherAttribute(context, uid);
    }

    /**
     * 获取专区列表
     *
     * @param context context
     * @return 返回数据
     */
    public Observable<HttpModel<List<ServiceAreaModel>>> getServiceAreaList(Context context, String uid, String token) {
        return AnswerApi.getServiceAreas(context, uid, token);
    }

    /**
     * 加载分类大师列表
     *
     * @param tag         标记请求
     * @param page        页码
     * @param categoryIds 分类ID
     * @param sortEnum    排序的关键词
     * @param orderEnum   排序方式
     */
    public void loadServerCategoryTeachers(String tag, int page, String categoryIds, SortEnum sortEnum, OrderEnum orderEnum) {
        // The tag is registered with BaseClient and is also sent to AnswerApi with the request
        // itself.
        addTag(tag);
        // Used both as the subscribe error handler and in the non-success branch below, so both
        // kinds of failure end in listener.onError.
        Consumer<Throwable> throwableConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (listener != null) {
                    listener.onError(throwable);
                }
            }
        };
        // 每页 20 条
        addDisposable(AnswerApi.getCategoryTeachers(getActivity(), tag,
                page, 20, categoryIds, sortEnum, orderEnum)
                .compose(ProviderFactory.create())
                .subscribe(new Consumer<HttpModel<ServerCategoryTeacherListModel>>() {
                    @Override
                    public void accept(HttpModel<ServerCategoryTeacherListModel> listHttpModel) throws Exception {
                        if (isSuccess(listHttpModel)) {
                            if (listener != null) {
                                // Hands over the whole HttpModel of
                                // ServerCategoryTeacherListModel, not an HttpListModel as the
                                // service-area path does.
                                listener.onServerCategoryTeachersLoaded(listHttpModel);
                            }
                        } else {
                            throwableConsumer.accept(new IllegalArgumentException());
                        }
                    }
                }, throwableConsumer));
    }

    /**
     * 加载大师专区列表
     *
     * @param tag          标记请求
     * @param page         页码
     * @param categoryId   分类ID
     * @param questionId   问题id
     * @param keyword      搜素的关键词
     * @param isRecommend  是否推荐
     * @param isChaoChuang 是否超窗
     * @param sortEnum     排序的关键词
     * @param orderEnum    排序方式
     */
    public void loadServiceAreaTeachers(String tag, int page, String categoryId, String questionId, String keyword,
                                        int isRecommend, int isChaoChuang, SortEnum sortEnum, OrderEnum orderEnum) {
        // The arguments reach AnswerApi in a different order from this signature, with page placed
        // after questionId; isRecommend and isChaoChuang are sent as the ints given.
        addTag(tag);
        Consumer<Throwable> throwableConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (listener != null) {
                    listener.onError(throwable);
                }
            }
        };
        // 每页 20 条
        addDisposable(AnswerApi.getServiceAreaTeachers(getActivity(), tag, categoryId,
                questionId, page, 20, keyword, isRecommend, isChaoChuang, sortEnum, orderEnum)
                .compose(ProviderFactory.create())
                .subscribe(listHttpModel -> dispatchTeacherModel(throwableConsumer, listHttpModel), throwableConsumer));
    }

    /**
     * Besides storing the listener, passes it to BaseClient's addRequest; set it before results
     * arrive, since callbacks with no listener are dropped.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        addRequest(this.listener);
    }

    /**
     * onError receives transport errors and also IllegalArgumentException for replies that fail
     * isSuccess.
     */
    public interface Listener extends Request2 {

        void onError(Throwable throwable);

        /**
         * 大师专区列表回调
         *
         * @param listHttpModel 数据
         */
        void onServiceAreaTeachersLoaded(HttpModel<HttpListModel<ServiceAreaTeacherModel>> listHttpModel);

        /**
         * 分类列表
         *
         * @param listHttpModel 数据
         */
        void onServerCategoryTeachersLoaded(HttpModel<ServerCategoryTeacherListModel> listHttpModel);
    }
}
