/*
 * Refreshes the owning scene's member list when removal reports back, whatever the flag.
 */
package com.lanvovo.dashi.association.chat.info.view

class RemoveUserCallback(val listener: FansListSceneOperationListener) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        FansListScene.refreshMemberList(listener.mScene)
    }
}
