/*
 * Gives Gson the full nested type HttpModel<HttpListModel<CourseAskModel>> at runtime, which a
 * plain class literal would lose to erasure.
 */
package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.association.chat.info.model.bean.CourseAskModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class CourseAskListTypeToken : TypeToken<HttpModel<HttpListModel<CourseAskModel>>>()
