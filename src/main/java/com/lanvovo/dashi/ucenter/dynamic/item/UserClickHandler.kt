package com.lanvovo.dashi.ucenter.dynamic.item

import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.shuyu.textutillib.listener.SpanAtUserCallBack
import com.shuyu.textutillib.model.UserModel

/**
 * Handles clicks on a mentioned user: shows a toast and clears the
 * TextView's highlight color so the clicked span does not stay tinted.
 */
class UserClickHandler : SpanAtUserCallBack {
    override fun onClick(view: View, userModel1: UserModel) {
        Toast.makeText(view.context, userModel1.user_name + " 被点击了", Toast.LENGTH_SHORT).show()
        // Only a TextView has a highlight color to clear; other views get just the toast.
        if (view is TextView) {
            // A transparent highlight keeps the pressed span from staying tinted after the click.
            view.setHighlightColor(Color.TRANSPARENT)
        }
    }

}
