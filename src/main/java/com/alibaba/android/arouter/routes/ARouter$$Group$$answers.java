/*
 * Registers the answers group: three ACTIVITY routes plus one PROVIDER route, /answers/main. That
 * path maps to AnswerServiceImpl, so a lookup of it returns a service object. Unlike the others,
 * the fast-test route declares a parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanvovo.dashi.answer.AnswerServiceImpl;
import com.lanvovo.dashi.answer.fortunetelling.activity.FastTestActivity;
import com.lanvovo.dashi.answer.fortunetelling.activity.FastTestNoFoundActivity;
import com.lanvovo.dashi.answer.order.success.PayResultActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$answers implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace initializer builds an anonymous HashMap subclass holding one pair,
    // extra_fast_test_id to 3. The other three routes pass null in this position.
    atlas.put("/answers/fast_test", RouteMeta.build(RouteType.ACTIVITY, FastTestActivity.class, "/answers/fast_test", "answers", new HashMap<String, Integer>() {{put("extra_fast_test_id", 3); }}, -1, -2147483648));
    atlas.put("/answers/fast_test_nofound", RouteMeta.build(RouteType.ACTIVITY, FastTestNoFoundActivity.class, "/answers/fast_test_nofound", "answers", null, -1, -2147483648));
    atlas.put("/answers/fast_test_payresult", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/answers/fast_test_payresult", "answers", null, -1, -2147483648));
    atlas.put("/answers/main", RouteMeta.build(RouteType.PROVIDER, AnswerServiceImpl.class, "/answers/main", "answers", null, -1, -2147483648));
  }
}
