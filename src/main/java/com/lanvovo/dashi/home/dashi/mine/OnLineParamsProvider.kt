/*
 * Supplies the remote config, imported under the alias OnLineParams, through a no-argument
 * function call.
 */
package com.lanvovo.dashi.home.dashi.mine

import com.talvavan.lingjidashi.base.lib.config.RemoteConfig as OnLineParams

internal object OnLineParamsProvider : () -> OnLineParams {
    override fun invoke(): OnLineParams {
        return OnLineParams.getInstance()
    }
}
