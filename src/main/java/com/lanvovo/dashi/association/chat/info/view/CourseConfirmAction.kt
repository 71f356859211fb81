/*
 * Dissolves the scene's course once the confirm dialog set up by ShowComfirmDialogAction is
 * accepted.
 */
package com.lanvovo.dashi.association.chat.info.view

internal class CourseConfirmAction(private val listener: ShowComfirmDialogAction) :
    () -> Unit {
    override fun invoke() {
        // Throws if the room info has not loaded yet.
        ChatRoomSettingScene.getChatInfoViewModel(listener.scene).dissolveCourse(ChatRoomSettingScene.getRoomImViewModel(listener.scene).getRoomInfoLiveData().value!!.courseId)
    }
}
