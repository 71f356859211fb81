package com.talvavan.lingjidashi.base.lib.api;

import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

/**
 * The report page (a web page; the online config may name another).
 */
public class ReportUrls {

    public static final String REPORT_URL = ApiConstants.BASE_URL + "report";
}
