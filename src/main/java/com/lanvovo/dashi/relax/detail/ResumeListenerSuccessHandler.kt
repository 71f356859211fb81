/*
 * Success callback for the resume request's PlayEndModel HTTP result; its body leaves the response
 * unused.
 */
package com.lanvovo.dashi.relax.detail

import com.lanvovo.dashi.relax.detail.model.PlayEndModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

internal object ResumeListenerSuccessHandler : (HttpModel<PlayEndModel>) -> Unit {
    override fun invoke(it: HttpModel<PlayEndModel>) {
    }
}
