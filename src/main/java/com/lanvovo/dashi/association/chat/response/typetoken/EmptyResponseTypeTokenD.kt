package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/**
 * Des　没有解析数据的解析器D
 */
class EmptyResponseTypeTokenD : TypeToken<HttpModel<Any>>()
