package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/**
 * Des　没有解析业务数据返回体的解析器C
 */
class EmptyResponseTypeTokenC : TypeToken<HttpModel<Any>>()
