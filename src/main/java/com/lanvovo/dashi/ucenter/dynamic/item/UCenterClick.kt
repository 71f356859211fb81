/*
 * A click listener that fits any (View) -> Unit parameter; each click opens the user center for
 * the stored user's id.
 */
package com.lanvovo.dashi.ucenter.dynamic.item

import android.view.View
import com.lanvovo.dashi.service.login.User

class UCenterClick(val user: User, val binder: DynamicPostViewBinder, val holder: DynamicPostViewBinder.ViewHolder) : (View) -> Unit{

    override fun invoke(it: View) {
        // The clicked view is ignored; only user.id reaches the navigator.
        DynamicPostViewBinder.getNavigator(binder).goUCenter(user.id)
    }
}
