/*
 * Holds one static entry point that receives a comment edit-bar bottom listener.
 */
package com.lanvovo.dashi.comment;

public final class CommentEditHelper {

    public static void onEditBottomAction(CommentEditBottomFragment.CommentBottomListener listener) {
    }
}
