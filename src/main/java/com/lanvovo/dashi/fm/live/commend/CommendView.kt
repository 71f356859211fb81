package com.lanvovo.dashi.fm.live.commend

/**
 * 评论列表的点赞回调 (a comment row's like tap, with the audio, the comment and the row position).
 */
interface CommendView {
    fun onZanClick(audioId: Int, commentId: Int, position: Int)
}
