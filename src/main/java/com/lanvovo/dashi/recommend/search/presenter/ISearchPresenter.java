package com.lanvovo.dashi.recommend.search.presenter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

/**
 * Contract for search list sections: adapter setup, request setup, keyword input and search
 * outcome.
 */
public interface ISearchPresenter {


    void onInitView();
    /** 所有recyclerView的初始化至此处 */
    void onInitAdapter(RecyclerView recyclerView, RAdapter adapter, Items items);

    /**  初始化数据请求 */
    void onInitRequest(FragmentActivity context, LifecycleOwner lifecycleOwner, KeywordCallback callback);


    void setKeyword(String keyword);


    /**
     * Called with the keyword that produced the data, so implementations can tag items with it.
     */
    void onSearchSuccess(String keyword, HttpModel<SearchResultModel> data);


    void onSearchFailed();

    void init(FragmentActivity activity, LifecycleOwner lifecycleOwner, KeywordCallback callback);

    void onResume();

    void onPause();

    void onSearchKeyword(String keyword);

}
