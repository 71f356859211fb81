/*
 * Singleton usable as a no-argument function that yields LiveData holders for comment lists.
 */
package com.lanvovo.dashi.ucenter.dynamic.model.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lanvovo.dashi.comment.model.CommentListModel

internal object CommentListLiveDataFactory : () -> MutableLiveData<CommentListModel> {
    override fun invoke(): MutableLiveData<CommentListModel> {
        // Each call builds a new holder with no value set.
        return MutableLiveData()
    }
}
