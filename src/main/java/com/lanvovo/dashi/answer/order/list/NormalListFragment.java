/*
 * Loads one page of ordinary-question orders for the answer channel and hands the result to the
 * list logic inherited from BaseNorQuickFragment. loadData builds the request from the inherited
 * currentPage and orderOnlyNoEvaluate fields and subscribes. Both success and failure are routed
 * into handleListResponse, so the base class sees every outcome through one entry point.
 */
package com.lanvovo.dashi.answer.order.list;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.order.model.NormalQuickInfoModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

/**
 * 答疑频道-普通提问
 *
 */
public class NormalListFragment extends BaseNorQuickFragment {
    /**
     * Sent as the tag argument of every request from this fragment; QuickListFragment and
     * ShopListFragment pass their own class-name strings instead.
     */
    private static final String NORMAL_LIST_TAG = "NormalListFragment";
    @Override
    protected void loadData() {
        // The NORMAL question type code is the only request value that differs from
        // QuickListFragment, which sends FLASH_TEST to the same endpoint with the same response
        // model.
        AnswerApi.getNormalQuickInfos(getContext(), NORMAL_LIST_TAG, currentPage,
                QuestionTypeEnum.NORMAL.getCode(),
                orderOnlyNoEvaluate)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<HttpListModel<NormalQuickInfoModel>>>() {
                    @Override
                    public void accept(HttpModel<HttpListModel<NormalQuickInfoModel>> httpListModelHttpModel) throws Exception {
                        handleListResponse(httpListModelHttpModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request reaches the same handler as a success, with null in
                        // place of a response model; the throwable itself is not passed on.
                        handleListResponse(null);
                    }
                });
    }

}
