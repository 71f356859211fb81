package com.talvavan.lingjidashi.base.lib.router;

/**
 * The route navigator under the name some modules import; every call is NavigationHelper's.
 */
public class ARouterHelper extends NavigationHelper {
}
