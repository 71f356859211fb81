package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/**
 * Des 没有返回业务数据的返回体A
 */
class EmptyResponseTypeTokenA : TypeToken<HttpModel<Any>>()
