package com.lanvovo.dashi.topic.topicdetail.viewbinder

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.livestream.model.IMServerCardModel
import com.talvavan.lingjidashi.base.lib.AppConfig
import com.talvavan.lingjidashi.base.lib.bus.LoginStore
import oms.mmc.util.OnDebouncedClickListener

class DetailClickListener(
    val model: IMServerCardModel,
    val binder: TopicTeacherServiceViewBinder,
    val item: IMServerCardModel,
    val holder: TopicTeacherServiceViewBinder.ViewHolder,
    val activity: FragmentActivity
) :
    OnDebouncedClickListener() {
    /**
     * Debounced, so repeated taps within the debounce window open the detail page only once.
     */
    override fun onDebouncedClick(v: View) {
        // Logged-in users who are not teachers cannot open the detail page
        if (AppConfig.getInstance().isLogin && !LoginStore.getTeacher()) {
            return
        }

        // Runs before routing and also when the home service is null, so the action is recorded
        // even without navigation.
        binder.onActionAllowed()
        binder.homeService?.routerUrl(model.detailUrl)
    }
}
