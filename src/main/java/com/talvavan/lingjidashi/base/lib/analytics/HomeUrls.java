package com.talvavan.lingjidashi.base.lib.analytics;

import com.talvavan.lingjidashi.base.lib.constant.ApiConstants;

/**
 * Built-in links of the home screens, used when the online configuration gives none; on the one
 * backend address setting.
 */
public class HomeUrls {

    /** The newcomer member page (home popup "新人专享会员"). */
    public static final String defaultNewUserVipUrl = ApiConstants.BASE_URL + "vip/new_user";

    private HomeUrls() {
    }
}
