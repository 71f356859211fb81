/*
 * JavaScript bridge that passes the given callback to its superclass and also keeps its own
 * reference to it.
 */
package com.lanvovo.dashi.home.web;

import oms.mmc.web.MMCJsCallJava;

public class LingJiJsCallJava extends MMCJsCallJava implements WebJsBridge {

    private WebJsBridge mCallBack;

    public LingJiJsCallJava(WebJsBridge callBack) {
        super(callBack);
        mCallBack = callBack;
    }

}
