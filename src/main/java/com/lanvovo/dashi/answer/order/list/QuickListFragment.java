/*
 * Loads one page of flash-test orders through the same endpoint and response model as
 * NormalListFragment, differing only in the question type code and the tag. The paging position
 * and the evaluation filter come from inherited fields. Every outcome is funneled into the
 * inherited handleListResponse.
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
 * 答疑频道-速测频道
 *
 */
public class QuickListFragment extends BaseNorQuickFragment {
    private static final String QUICK_LIST_TAG = "QuickListFragment";
    @Override
    protected void loadData() {
        // currentPage and orderOnlyNoEvaluate are read at the moment loadData runs, so the request
        // carries whatever values the base class holds at that time.
        AnswerApi.getNormalQuickInfos(getContext(), QUICK_LIST_TAG, currentPage,
                QuestionTypeEnum.FLASH_TEST.getCode(),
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
                        // Errors become handleListResponse(null), so that handler has to treat
                        // null as a failed load; the exception object goes no further.
                        handleListResponse(null);
                    }
                });
    }
}
