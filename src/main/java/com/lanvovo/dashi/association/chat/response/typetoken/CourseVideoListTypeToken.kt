package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.association.chat.info.model.bean.CourseVideoModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/**
 * Des　课程视频列表解析器
 */
class CourseVideoListTypeToken : TypeToken<HttpModel<HttpListModel<CourseVideoModel>>>()
