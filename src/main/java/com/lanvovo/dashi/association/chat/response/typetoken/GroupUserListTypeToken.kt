package com.lanvovo.dashi.association.chat.response.typetoken

import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.livestream.model.GroupUser
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/**
 * Des　服务器返回值为群成员列表的解析器
 */
class GroupUserListTypeToken : TypeToken<HttpModel<HttpListModel<GroupUser>>>()
