/*
 * Captures HttpModel<Any> as a runtime Type that Gson can deserialize into.
 */
package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class AnyModelTypeToken : TypeToken<HttpModel<Any>>()
