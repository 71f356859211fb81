/*
 * Captures HttpModel<HttpListModel<FmModel>> for Gson; the empty class body adds nothing, since
 * only the supertype's generic arguments matter.
 */
package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.association.chat.info.model.bean.FmModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class FmListTypeToken : TypeToken<HttpModel<HttpListModel<FmModel>>>() {
}
