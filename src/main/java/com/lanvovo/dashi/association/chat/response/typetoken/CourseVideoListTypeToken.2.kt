package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.association.chat.info.model.bean.CourseVideoModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/**
 * The anonymous-subclass trick preserves HttpModel<HttpListModel<CourseVideoModel>> past erasure
 * for Gson parsing into real CourseVideoModel objects.
 */
class CourseVideoListTypeToken : TypeToken<HttpModel<HttpListModel<CourseVideoModel>>>()
