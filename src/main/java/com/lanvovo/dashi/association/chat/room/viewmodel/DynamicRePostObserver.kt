/*
 * Reacts to a topic-item HTTP response by routing its data into the user-center dynamic repost
 * flow, but only when the response reports success.
 */
package com.lanvovo.dashi.association.chat.room.viewmodel

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class DynamicRePostObserver internal constructor() : ToastErrorObserver<HttpModel<TopicAllItemModel?>>() {

    override fun onNext(model: HttpModel<TopicAllItemModel?>) {
        if (model.success()) {
            // The service found at this path is cast directly to UCenterService.
            val service = NavigationHelper.getService("/ucenters/main") as UCenterService
            // The data may be null, since its type is nullable, and is passed on unchanged.
            service.routeDynamicRePost(model.data)
        }
    }
}
