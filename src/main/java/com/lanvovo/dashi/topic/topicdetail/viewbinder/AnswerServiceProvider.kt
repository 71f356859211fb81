/*
 * Exposes the answer service as a no-argument function; each call repeats the router lookup, and
 * the object keeps no reference.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder

import com.lanvovo.dashi.service.answer.AnswerService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/*
 * 按路由路径获取问答服务，类型不匹配时返回 null
 */
internal object AnswerServiceProvider : () -> AnswerService? {
    override fun invoke() = NavigationHelper.navigation("/answers/main") as? AnswerService
}
