/*
 * Lets Gson parse a response whose payload is a plain List of CourseCouponModel, not
 * HttpListModel.
 */
package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.association.chat.info.model.bean.CourseCouponModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class CourseCouponListTypeToken : TypeToken<HttpModel<List<CourseCouponModel>>>()
