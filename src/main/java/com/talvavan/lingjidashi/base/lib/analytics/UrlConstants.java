package com.talvavan.lingjidashi.base.lib.analytics;

import com.talvavan.lingjidashi.base.lib.constant.ApiConstants;

/**
 * Default page addresses (used when the remote config has none), on the one base-URL setting.
 */
public class UrlConstants {

    /** The shop page. */
    public static final String SHOP_ADDRESS_URL = ApiConstants.BASE_URL + "shop/address";
    /** The warm report detail page. */
    public static final String DEFAULT_WARM_REPORT_URL = ApiConstants.BASE_URL + "report/warm";
    /** The recommend score page. */
    public static final String DEFAULT_URL = ApiConstants.BASE_URL + "recommend/score";
    /** The report (complaint) page. */
    public static final String REPORT_URL = ApiConstants.BASE_URL + "report/teacher";
    /** The emotion assessment result page; the assessment's id follows. */
    public static final String DEFAULT_EMOTION_ASSESS_RESULT_URL = ApiConstants.BASE_URL + "assess/result?id=";
    /** The emotion assessment page; the assessment's id follows. */
    public static final String DEFAULT_EMOTION_ASSESS_DETAIL_URL = ApiConstants.BASE_URL + "assess/page?id=";
}
