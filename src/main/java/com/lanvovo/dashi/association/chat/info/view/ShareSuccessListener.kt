/*
 * Share callback that overrides only success and shows a toast there; all other share outcomes
 * keep the DefaultShareCallback behaviour.
 */
package com.lanvovo.dashi.association.chat.info.view

import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.share.info.DefaultShareCallback
import com.lanvovo.dashi.share.api.Platform
import com.talvavan.base.ext.showToast

class ShareSuccessListener : DefaultShareCallback() {
    override fun onShareSuccess(platform: Platform?) {
        showToast(R.string.base_share_success)
    }
}
