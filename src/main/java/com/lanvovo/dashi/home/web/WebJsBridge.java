/*
 * Gives the library's JsBridge type a name in this package, adding no members.
 */
package com.lanvovo.dashi.home.web;

import oms.mmc.web.JsBridge;

public interface WebJsBridge extends JsBridge {
}
