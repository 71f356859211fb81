package com.lanvovo.dashi.home.dashi.mine.item

import com.lanvovo.dashi.service.home.HomeService

/**
 * The mine page's user header as its click listeners read it: the home provider whose router opens
 * the header's links.
 */
class DaShiUserViewBinder {
    val router: HomeService by lazy { HomeServiceProvider() }
}
