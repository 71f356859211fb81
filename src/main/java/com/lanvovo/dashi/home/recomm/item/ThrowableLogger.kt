package com.lanvovo.dashi.home.recomm.item

import com.talvavan.base.ext.MessageExt
import io.reactivex.functions.Consumer

internal object ThrowableLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // message!! throws a NullPointerException inside the consumer when the Throwable carries
        // no message.
        MessageExt.log(e.message!!)
    }
}
