package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.association.chat.info.model.bean.ResponseStatusModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/**
 * Des　用来判断返回值的类型的解析器B
 */
class ResponseStatusTypeTokenB : TypeToken<HttpModel<ResponseStatusModel>>()
