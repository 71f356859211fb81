/*
 * Runtime Type for Gson of a response wrapping one TopicAllItemModel, not a list.
 */
package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class TopicAllItemTypeToken : TypeToken<HttpModel<TopicAllItemModel>>()
