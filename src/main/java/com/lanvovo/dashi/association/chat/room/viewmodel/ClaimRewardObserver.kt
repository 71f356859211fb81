/*
 * Turns a reward claim response into a toast: a fixed success text when it succeeds, otherwise the
 * server's message.
 */
package com.lanvovo.dashi.association.chat.room.viewmodel

import com.talvavan.base.ext.ToastUtils
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/**
 * 领奖结果观察者
 */
class ClaimRewardObserver : ToastErrorObserver<HttpModel<Any?>>() {

    override fun onNext(t: HttpModel<Any?>) {
        if (t.success()) {
            ToastUtils.show("领取成功")
        } else {
            ToastUtils.show(t.msg)
        }
    }

}
