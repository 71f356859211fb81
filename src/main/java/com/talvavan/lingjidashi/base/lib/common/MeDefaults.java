package com.talvavan.lingjidashi.base.lib.common;

import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

/**
 * Pages the mine tab opens when the online config has no usable address.
 */
public class MeDefaults {

    public static final String DEFAULT_SCORE_URL = ApiConstants.BASE_URL + "h5/new_user_score";

    public static final String DEFAULT_VIP_URL = ApiConstants.BASE_URL + "h5/new_user_vip";
}
