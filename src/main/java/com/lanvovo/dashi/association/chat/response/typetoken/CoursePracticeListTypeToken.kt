/*
 * Subclassing TypeToken records HttpModel<HttpListModel<CoursePracticeModel>> in the superclass
 * signature, so Gson can build each CoursePracticeModel element.
 */
package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.association.chat.info.model.bean.CoursePracticeModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class CoursePracticeListTypeToken : TypeToken<HttpModel<HttpListModel<CoursePracticeModel>>>()
