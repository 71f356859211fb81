/*
 * Opens search screens by route path through NavigationHelper, putting the keyword and an optional
 * search type into a Bundle under the SearchConstants keys.
 */
package com.lanvovo.dashi.recommend;

import android.os.Bundle;

import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

/**
 * Description : 搜索组件路由
 */
public class SearchRouter {

    /**
     * The constructor is private, so callers use only the static methods.
     */
    private SearchRouter() {
    }

    /**
     * 进入搜索用户页面
     *
     * @param searchKeyWord 搜索内容
     */
    public static void openUserSearch(String searchKeyWord) {
        Bundle bundle = new Bundle();
        bundle.putString(SearchConstants.Params.KEY_SEARCH_KEYWORD, searchKeyWord);
        NavigationHelper.navigateWithBundle("/recom/search/user", bundle);
    }

    /**
     * 进入搜索用户页面，搜索类型为 2
     *
     * @param searchKeyWord 搜索内容
     */
    public static void openUserSearchByType(String searchKeyWord) {
        Bundle bundle = new Bundle();
        bundle.putString(SearchConstants.Params.KEY_SEARCH_KEYWORD, searchKeyWord);
        // The type is the literal 2, which is neither SEARCH_TYPE_ALL nor SEARCH_TYPE_USER.
        bundle.putInt(SearchConstants.Params.KEY_SEARCH_TYPE,2);
        NavigationHelper.navigateWithBundle("/recom/search/user", bundle);
    }

    /**
     * 打开搜索页面
     */
    public static void openSearchPage() {
        // Opens the general search route with no arguments, unlike the two user-search methods.
        NavigationHelper.navigate("/recom/search");
    }
}
