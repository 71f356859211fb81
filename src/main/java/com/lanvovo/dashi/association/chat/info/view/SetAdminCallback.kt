package com.lanvovo.dashi.association.chat.info.view

class SetAdminCallback(val listener: FansListSceneOperationListener) : (Boolean) -> Unit {
    /**
     * The member list is reloaded whether or not the change succeeded.
     */
    override fun invoke(success: Boolean) {
        FansListScene.refreshMemberList(listener.mScene)
    }
}
