package com.lanvovo.dashi.home.recomm.item

import com.talvavan.base.ext.MessageExt
import io.reactivex.functions.Consumer

internal object ThrowableLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // When the Throwable carries no message, its string form is logged instead.
        MessageExt.log(e.message ?: e.toString())
    }
}
