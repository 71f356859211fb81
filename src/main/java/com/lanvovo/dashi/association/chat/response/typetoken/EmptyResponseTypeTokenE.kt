package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/**
 * Des 空的返回体E
 */
class EmptyResponseTypeTokenE : TypeToken<HttpModel<Any>>()
