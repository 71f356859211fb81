/*
 * Hosts the user search result screen: it reads a keyword and a type from the route, closes at
 * once when the keyword is empty, and otherwise places a SearchUserFragment built from both values
 * into the base container.
 */
package com.lanvovo.dashi.recommend.search;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.fragment.SearchUserFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 说明：搜索结果页面
 */
@Route(path = "/recom/search/user")
public class SearchUserActivity extends BaseLingJiActivity {


    /** 搜索关键字 */
    @Autowired(name = "search_keyword")
    String searchKeyword;
    /**
     * Filled from the route extra "search_type" and passed unchanged to the fragment.
     */
    @Autowired(name = "search_type")
    int searchType;


    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View titleView) {
        if (TextUtils.isEmpty(searchKeyword)) {
            finish();
            return;
        }
        // Adds nothing when a SearchUserFragment is already present, so a rebuilt screen keeps one
        // fragment instead of stacking a second.
        if (findFragment(SearchUserFragment.class) == null) {
            loadRoot(R.id.base_container, SearchUserFragment.newInstance(searchKeyword, searchType));
        }
    }

    @Override
    public void onLoadData() {

    }
}
