package com.talvavan.lingjidashi.base.lib.router;

/**
 * Route injection (NavigationHelper.inject: the @Autowired fields) under the name the dialogs use.
 */
public class ApiContracts extends NavigationHelper {
}
