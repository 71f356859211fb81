package com.lanvovo.dashi.recommend.search.contract;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

/**
 * <p>Description  : 搜索结果View。</p>
 */
public interface SearchResultView {
    /**
     * 绑定页面
     *
     * @param owner LifecycleOwner
     */
    void attach(FragmentActivity activity, final LifecycleOwner owner, KeywordCallback keywordCallback);

    /**
     * 设置搜索关键词
     * @param queryKeyword 搜索关键词
     */
    void setKeyword(String queryKeyword);

    /**
     * 绑定列表数据
     *
     * @param list 列表
     * @param multiTypeAdapter adapter
     * @param uItems items
     */
    void setupList(RecyclerView list, RAdapter multiTypeAdapter, Items uItems);

    /**
     * 空列表。
     */
    void showEmpty();

    /**
     * 显示搜索结果
     *
     * @param keyword 关键词
     * @param model 数据模型
     */
    void showResult(final String keyword, HttpModel<SearchResultModel> model);

    /**
     * Removes the results currently shown; declared with no parameters, so the current keyword and
     * list binding are left to the implementation.
     */
    void clearResults();
}
