/*
 * Exposes the recommend module as an ARouter service: init does nothing, and a search request is
 * passed straight to SearchRouter's general search page.
 */
package com.lanvovo.dashi.recommend;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.recommend.RecommendService;

@Route(path = "/recoms/main",name = "推荐模块服务")
public class RecommendServiceImpl implements RecommendService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void routerSearch() {
        SearchRouter.openSearchPage();
    }
}
