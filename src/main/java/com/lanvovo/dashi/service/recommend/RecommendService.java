/*
 * ARouter provider contract exposing a single routerSearch entry point.
 */
package com.lanvovo.dashi.service.recommend;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RecommendService extends IProvider {

    void routerSearch();
}
